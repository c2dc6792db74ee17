/*
 * Static helpers that append short, fixed runs of commands to a Compose PathBuilder, plus small
 * int and string arithmetic, a Firebase field-descriptor builder and two Compose call shortcuts.
 * The path helpers come in two kinds. Some take an existing builder and append in place, and a few
 * of those also close it and return its node list. Others create a new builder, move to a start
 * point and return it open so the caller can keep appending. No state is shared: each result
 * depends only on the arguments and the builder passed in.
 */
package app.icons;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.measurement.internal.zzpv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// Shared helpers for vector paths, strings and Compose calls.
public abstract class IconPathBuilders {
    /**
     * Closes the current subpath with a line to absolute x, then starts a new subpath at (moveX,
     * moveY) and draws to absolute x2. For example, x=4, move (2,6) and x2=10 leave the pen at
     * (10,6) on an open subpath.
     */
    public static void horizontalSplitPath(PathBuilder builder, float x, float moveX, float moveY, float x2) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(x2);
    }

    /**
     * Same as horizontalSplitPath except that the second line is relative: moving to (2,6) with
     * dx=8 also ends at (10,6).
     */
    public static void horizontalSplitRelativePath(PathBuilder builder, float x, float moveX, float moveY, float dx) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(dx);
    }

    /**
     * Closing first seals whatever was drawn before this call; the new subpath runs vertically to
     * y, then horizontally to x, and is left open.
     */
    public static void verticalSplitPath(PathBuilder builder, float moveX, float moveY, float y, float x) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
    }

    /**
     * Two relative legs, then an absolute line, then close. From (1,1) with dy=3 and dx=2, the pen
     * passes (1,4) and (3,4), then goes to (x, y), and close joins back to the subpath start.
     */
    public static void relativeZigzagPath(PathBuilder builder, float dy, float dx, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x, y);
        builder.close();
    }

    /**
     * The result is zzlk.r(value) plus both ints in plain int arithmetic, so a sum past
     * Integer.MAX_VALUE wraps negative.
     */
    public static int totalOfThreeSizes(int value, int first, int second) {
        return zzlk.r(value) + first + second;
    }

    /**
     * Multiplies before dividing with integer truncation, adds offset, then floors the result at
     * min. For example, value=7, numerator=3, denominator=2 gives 21/2=10, plus offset 1 is 11,
     * and min=12 makes it 12. A zero denominator throws ArithmeticException.
     */
    public static int scaledOffsetClamp(int value, int numerator, int denominator, int offset, int min) {
        return Math.max(((value * numerator) / denominator) + offset, min);
    }

    /**
     * String.valueOf turns null into "null", so a null value adds 4 instead of throwing.
     */
    public static int addStringLength(int length, String value) {
        return String.valueOf(value).length() + length;
    }

    /**
     * Moves to the start, draws a relative diagonal to (startX+dx, startY+dy), then a vertical
     * line to absolute y. The pen ends at (startX+dx, y) with the subpath still open.
     */
    public static PathBuilder zigzagPath(float startX, float startY, float dx, float dy, float y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineTo(y);
        return pathBuilder;
    }

    /**
     * Builds the annotation and stores it in the builder's property map under its annotation type,
     * creating the map on first use. The map is copied into an unmodifiable snapshot for the new
     * descriptor. The builder itself is changed, so a later call with an annotation of the same
     * type replaces this entry.
     */
    public static FieldDescriptor withProtobufAnnotation(AtProtobuf atProtobuf, FieldDescriptor.Builder builder) {
        Annotation annotation = atProtobuf.build();
        if (builder.properties == null) {
            builder.properties = new HashMap();
        }
        builder.properties.put(annotation.annotationType(), annotation);
        return new FieldDescriptor(builder.name, builder.properties == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap(builder.properties)));
    }

    /**
     * Order matters: the open replace group is ended before a new one keyed by key starts, so the
     * returned remembered value is read inside the new group.
     */
    public static Object rememberReplaceGroupValue(Composer composer, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /**
     * The capacity only presizes the buffer; the result equals string, with null becoming "null".
     */
    public static String concatWithCapacity(int capacity, String string) {
        return new StringBuilder(capacity).append(string).toString();
    }

    public static String concatThreeStrings(int capacity, String string1, String string2, String string3) {
        return new StringBuilder(capacity).append(string1).append(string2).append(string3).toString();
    }

    /**
     * The prefix comes first, then the builder's current contents; a null prefix throws, because
     * the StringBuilder(String) constructor needs a non-null string.
     */
    public static String concatStringAndBuilder(StringBuilder builder, String prefix) {
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    /**
     * x serves as the absolute y of the vertical line and (y1, y2) as the line's end point.
     * Because the builder is closed and its nodes are returned, this should be the last call on
     * the builder.
     */
    public static List buildTriangleNodes(PathBuilder builder, float x, float y1, float y2) {
        builder.verticalLineTo(x);
        builder.lineTo(y1, y2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * dx is a relative step, dy an absolute y, dx2 an absolute x and dy2 an absolute y; the shape
     * is closed and its nodes returned.
     */
    public static List buildStepNodes(PathBuilder builder, float dx, float dy, float dx2, float dy2) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(dy);
        builder.horizontalLineTo(dx2);
        builder.verticalLineTo(dy2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Wraps height in Dp for the modifier and passes the Compose changed flags unchanged to
     * Spacer.
     */
    public static void addVerticalSpacer(float height, Modifier.Companion companion, Composer composer, int changed) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(height)), composer, changed);
    }

    /**
     * Draws a line to (x, y), a horizontal line to (x2, y), then closes back to the subpath start.
     */
    public static void closedTrianglePath(PathBuilder builder, float x, float y, float x2) {
        builder.lineTo(x, y);
        builder.horizontalLineTo(x2);
        builder.close();
    }

    /**
     * Relative and absolute steps alternate. From (0,0) with dx=2, y=5, dx2=3, y2=1, the corners
     * are (2,0), (2,5), (5,5) and (5,1) before closing.
     */
    public static void closedStepPath(PathBuilder builder, float dx, float y, float dx2, float y2) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx2);
        builder.verticalLineTo(y2);
        builder.close();
    }

    public static void flushAndReset(zzpv measurementClient) {
        measurementClient.f().g();
        measurementClient.k();
    }

    /**
     * diagonalX is used as a relative vertical step and (diagonalY, endX) as the relative line
     * offset. From (1,1) with 2, 3 and 4, the pen goes to (1,3) and then to (4,7).
     */
    public static PathBuilder buildDiagonalPath(float startX, float startY, float diagonalX, float diagonalY, float endX) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(diagonalX);
        pathBuilder.lineToRelative(diagonalY, endX);
        return pathBuilder;
    }

    /**
     * y2 is the only relative step; the rest are absolute, and the nodes are returned after
     * closing.
     */
    public static List buildStairNodes(PathBuilder builder, float x, float y1, float y2, float y3) {
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(y2);
        builder.verticalLineTo(y3);
        builder.close();
        return builder.getNodes();
    }

    public static void verticalStepPath(PathBuilder builder, float y, float dx, float dy) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }

    public static void stepLinePath(PathBuilder builder, float dx, float x, float y, float x2) {
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x, y);
        builder.horizontalLineTo(x2);
    }

    /**
     * endX is used as the absolute y of the final vertical line, so the open path ends at
     * (cornerX, endX).
     */
    public static PathBuilder buildAnglePath(float startX, float startY, float cornerX, float cornerY, float endX) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(cornerX, cornerY);
        pathBuilder.verticalLineTo(endX);
        return pathBuilder;
    }

    public static void horizontalStepClosedPath(PathBuilder builder, float dx, float y, float x) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.close();
    }

    /**
     * The first line ends at absolute y before the close; the new subpath from (moveX, moveY) then
     * moves dy relative to that point.
     */
    public static void verticalSplitRelativePath(PathBuilder builder, float y, float moveX, float moveY, float dy) {
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineToRelative(dy);
    }

    /**
     * From (0,0) with relX1=2, relY1=3 and relX2=5, the pen passes (0,2) and (3,2), then (3,5),
     * since the last step is absolute.
     */
    public static PathBuilder buildRelativeStepPath(float startX, float startY, float relX1, float relY1, float relX2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(relX1);
        pathBuilder.horizontalLineToRelative(relY1);
        pathBuilder.verticalLineTo(relX2);
        return pathBuilder;
    }

    public static void moveAndHorizontalPath(PathBuilder builder, float moveX, float moveY, float x) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(x);
    }

    public static void relativeLineStepPath(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.lineToRelative(dx, dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
    }

    /**
     * After closing, moveY is used as the x and lineX as the y of the new start, and lineY is the
     * absolute vertical target.
     */
    public static void moveAndVerticalPath(PathBuilder builder, float moveY, float lineX, float lineY) {
        builder.close();
        builder.moveTo(moveY, lineX);
        builder.verticalLineTo(lineY);
    }
}
