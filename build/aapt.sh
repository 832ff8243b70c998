#!/usr/bin/env bash
# Run by the build (generate-sources): puts each AAR's classes on the class path (the app's
# libraries in target/classes, the tests' in target/aar-test-classes), then has Debian's aapt make
# R (the app's, com.daltador.alive.common's and each library package's) and the resource APK that
# Robolectric reads through com/android/tools/test_config.properties.
set -eu
cd "$(dirname "$0")/.."
t=$PWD/target
fw=/usr/share/android-framework-res/framework-res.apk
unpack() { # AAR -> its folder; a <id> tag that aapt 1 does not read becomes <item type="id">
  local d=${1%.aar}
  if [ ! -d "$d" ]; then
    unzip -q -o "$1" 'classes.jar' 'libs/*.jar' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
    grep -rl '<id name=' "$d/res" 2>/dev/null | xargs -r sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g'
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o -u "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  done
  return 0
}
mkdir -p "$t/classes" "$t/aar-test-classes" "$t/generated-test-resources/com/android/tools"
for a in "$t"/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" "$t/aar-test-classes"; done
res=(-S src/main/res)
pkgs=com.daltador.alive.common:com.daltador.alive.support2
for a in "$t"/aar/*.aar; do
  unpack "$a" "$t/classes"
  d=${a%.aar}
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$t/r-new"; mkdir -p "$t/r-new"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$t/r-new" -F "$t/resources.ap_" --extra-packages "$pkgs"
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources"; mv "$t/r-new" "$t/generated-sources/r"
cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.daltador.alive
PROPS
