#!/usr/bin/env bash
# Build step run by Maven in generate-sources: puts the classes of the AAR dependencies on the
# classpath (merged into target/classes), makes R with Debian's aapt from the app's and the
# libraries' res/, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/classes $T/test-classes $T/aar $T/libres $T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar $T/libres $T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

res_args=() packages=()
unpack() { # $1 aar, $2 where its classes go
  local name dir pkg
  name=$(basename "$1" .aar); dir=$T/aar/$name
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -x META-INF/MANIFEST.MF -d "$2" || [ $? = 11 ]; }
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 reads neither aapt2's <id name=".."/> nor attributes newer than its framework-res.
    cp -r "$dir/res" "$T/libres/$name"
    find "$T/libres/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#\s*android:lStar="[^"]*"##g' \
      -e "/<item name=\"android:lStar\"/d" -e "/<attr name=\"android:lStar\"/d" {} +
    res_args+=(-S "$T/libres/$name")
  fi
  if [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac "${pkg//.//}/R\\$")" != 0 ]; then
    packages+=("$pkg")
  fi
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

# Robolectric reads the activities from the packaged manifest; the Compose test rule needs
# ComponentActivity, which only the tests' copy declares.
mkdir -p $T/test-manifest
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="false"/>\n    </application>#' \
  src/main/AndroidManifest.xml > $T/test-manifest/AndroidManifest.xml
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M $T/test-manifest/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$T/test-manifest/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dalvitor.pythiangames
PROPS
