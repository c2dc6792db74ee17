// Stand-in for the map renderer. The served maps-compose (8.6, whose Kotlin metadata the app's code
// needs) is built against a newer Compose runtime than the served 1.7 family and draws through
// Google Play services, neither of which runs here; under Robolectric its GoogleMap composable is
// this no-op, and the rest of the screen runs as it is.
package map;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.ComposeMapColorScheme;
import com.google.maps.android.compose.IndoorStateChangeListener;
import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapUiSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Implements(className = "com.google.maps.android.compose.GoogleMapKt")
public class ShadowGoogleMap {
    /**
     * Draws nothing and never runs content or any listener, so whatever the app places inside the
     * map never composes, unlike maps-compose.
     */
    @Implementation
    public static void GoogleMap(Modifier modifier, boolean mergeDescendants, boolean visible, CameraPositionState cameraPositionState,
            String contentDescription, Function0 googleMapOptionsFactory, MapProperties properties, LocationSource locationSource,
            MapUiSettings uiSettings, IndoorStateChangeListener indoorStateChangeListener, Function1 onMapClick, Function1 onMapLongClick,
            Function0 onMapLoaded, Function0 onMyLocationButtonClick, Function1 onMyLocationClick, Function1 onPOIClick,
            PaddingValues contentPadding, ComposeMapColorScheme mapColorScheme, Function2 mapViewCreator, Function2 content,
            Composer composer, int changed, int changed1, int defaults) {
    }

    /** Camera moves need the renderer too: each is an update that nothing applies. */
    @Implements(CameraUpdateFactory.class)
    public static class ShadowCameraUpdateFactory {
        @Implementation
        public static CameraUpdate newLatLng(LatLng latLng) throws ReflectiveOperationException {
            Constructor<CameraUpdate> constructor = CameraUpdate.class.getDeclaredConstructor(IObjectWrapper.class);
            constructor.setAccessible(true);
            return constructor.newInstance(ObjectWrapper.wrap(latLng));
        }
    }
}
