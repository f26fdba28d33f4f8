#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AndroidX AARs that copy-dependencies left in
# target/aars, puts their classes into target/classes, and has Debian's aapt (v1) make R and the
# resource package (with the assets) that Robolectric loads: target/resources.ap_.
set -euo pipefail
framework_res=$1
t=target
rm -rf "$t/aar" "$t/aar-res" "$t/aar-ids" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/aar-res" "$t/aar-ids/values" "$t/generated-sources/r" "$t/classes"

res_args=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$t/aar/$name"
  for jar in "$t/aar/$name"/classes.jar "$t/aar/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$t/aar/$name/res" ]; then
    # aapt v1 rejects <id name="x"/> and a format on a redeclared android: attribute.
    cp -r "$t/aar/$name/res" "$t/aar-res/$name"
    find "$t/aar-res/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$t/aar-res/$name")
  fi
done

# Layouts of the libraries use @id/x before any @+id/x: declare every such id once.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$t/aar-res" | sed -E 's#.*id/##' | sort -u |
    sed -E 's#(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$t/aar-ids/values/ids.xml"

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework_res" \
  -S src/main/res "${res_args[@]}" -S "$t/aar-ids" -A src/main/assets \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:androidx.transition:androidx.viewpager2:com.google.android.material \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
