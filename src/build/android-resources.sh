#!/usr/bin/env bash
# Run by the pom (generate-sources): unpacks the androidx jars and AARs that it copies to target/libs
# into target/classes, then makes R (com.ixremex and the libraries'), compiles it there, and builds
# the resource apk and the test_config.properties that Robolectric reads, with Debian's aapt.
set -euo pipefail
top=$PWD; t=$top/target; fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/r"; mkdir -p "$t/aar" "$t/r" "$t/classes" "$t/test-classes/com/android/tools"
res=(-S "$top/src/main/res"); pkgs=()
for f in "$t"/libs/*.jar; do (cd "$t/classes" && jar xf "$f"); done
for f in "$t"/libs/*.aar; do
  d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"; (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/classes" && jar xf "$j"); done
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  [ -d "$d/res" ] || continue
  # aapt v1 knows API 29 (framework-res) and no aapt2 forms
  find "$d/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\/>/d' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$fw" -J "$t/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.apk"
javac -nowarn -d "$t/classes" $(find "$t/r" -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ixremex\n' \
  "$top/src/main/AndroidManifest.xml" "$t/resources.apk" > "$t/test-classes/com/android/tools/test_config.properties"
