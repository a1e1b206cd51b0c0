#!/usr/bin/env bash
# Prepares what the Android Gradle plugin would: unpacks the AARs that Maven copied to
# TARGET/aars, puts their classes in TARGET/classes, links src/main/res with their resources
# through Debian's aapt (R.java for the app and every library package, and the resource
# package Robolectric loads), and gathers the sources listed in build/parts/*.txt.
set -euo pipefail
export LC_ALL=C
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "android-prepare: needs Debian's aapt and android-framework-res (see README)" >&2; exit 1; }

mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# Each AAR once: unpack it, and its classes.jar (and libs/*.jar) into target/classes.
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$target/classes" 2>/dev/null || [ $? = 11 ]
      unzip -Z1 "$jar" >> "$target/aar/library-files.txt"
    fi
  done
  # aapt v1 predates <id name=".."/> in values: it is the same as <item type="id" .../>.
  if [ -d "$dir/res" ]; then
    { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
  fi
  touch "$dir/.done"
done

# Classes compiled from the app's sources last time go, so that none of a removed or renamed source
# stays behind; the libraries' classes stay.
if [ -f "$target/aar/library-files.txt" ]; then
  sort -u "$target/aar/library-files.txt" > "$target/aar/library-files.sorted"
  (cd "$target/classes" && find . -name '*.class' | sed 's|^\./||' | sort |
    comm -23 - "$target/aar/library-files.sorted" | xargs -r rm -f)
fi

# The app's sources in the build: one path (file or folder, under src/main/java) a line.
rm -rf "$target/src-included"; mkdir -p "$target/src-included"
cat "$base"/build/parts/*.txt 2>/dev/null | sed 's/#.*//; s/[[:space:]]*$//' | grep -v '^$' | sort -u |
while read -r path; do
  src="$base/src/main/java/$path"
  [ -e "$src" ] || { echo "android-prepare: listed but missing: $path" >&2; exit 1; }
  mkdir -p "$target/src-included/$(dirname "$path")"
  cp -r "$src" "$target/src-included/$(dirname "$path")/"
done

# Link the resources: the app's first, then each library's.
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
# AppLovin's SDK is not served, but the code reads its R (com.applovin.sdk.R) for the app's ids.
packages+=(com.applovin.sdk)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
# Framework attributes newer than the framework-res.apk aapt links against (API 29) are taken
# out of the libraries' styleables; their R index then points at the library's own attribute
# of the same name, which the code reads in its place.
removed="$target/removed-android-attrs.txt"
touch "$removed"
for attempt in $(seq 1 20); do
  if aapt package -f -m --auto-add-overlay --no-version-vectors \
      -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
      -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
      --extra-packages "$extra" 2> "$target/aapt.log"; then
    break
  fi
  missing=$(grep -o 'In <declare-styleable> [A-Za-z_0-9]*, unable to find attribute android:[A-Za-z]*' "$target/aapt.log" | head -1 || true)
  if [ -z "$missing" ] || [ "$attempt" = 20 ]; then cat "$target/aapt.log" >&2; exit 1; fi
  styleable=$(echo "$missing" | awk '{print $3}' | tr -d ,)
  attr=${missing##*android:}
  echo "$styleable $attr" >> "$removed"
  grep -rlZ "<attr name=\"android:$attr\"/>" "$target"/aar/*/res | xargs -0r sed -i "/<attr name=\"android:$attr\"\/>/d"
done
while read -r styleable attr; do
  grep -rlZ "int ${styleable}_${attr} *=" "$target/generated-sources/r" | xargs -0r sed -i \
    "s|^\(\s*\)public static \(final \)\?int ${styleable}_${attr} *= *\([0-9]*\);|&\n\1public static \2int ${styleable}_android_${attr} = \3;|"
done < <(sort -u "$removed")

# Where Robolectric finds the manifest, the resources and the assets.
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.lanvato.fiftytwoweeks
PROPS
