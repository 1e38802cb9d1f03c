#!/bin/bash
# Run by exec-maven-plugin from the project root.
#   main: unpack each AAR of target/aars, put its classes into target/classes, then run aapt:
#         R classes into target/generated-sources/r, resources + assets into target/app.ap_
#   test: put the classes of the test-only AARs (target/test-aars) into target/test-aar-classes
set -e
cd "$(dirname "$0")/.."
T=target
if [ "$1" = test ]; then
  mkdir -p $T/test-aar-classes
  for aar in $T/test-aars/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/test-aar/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d $T/test-aar-classes; fi
    done
  done
  exit 0
fi

mkdir -p $T/classes
res=() pkgs=()
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
args=()
[ -d src/main/res ] && args+=(-S src/main/res)
[ -d src/main/assets ] && args+=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/app.ap_
# The committed src/main/java/ir/lanmevik/app/welding_inspector/R*.java are excluded from
# compilation by a path pattern that would match the generated R.java too (and javac would then
# find the committed one on its source path): keep the generated app R outside that path.
mkdir -p $T/generated-sources/r/app-package
mv $T/generated-sources/r/ir/lanmevik/app/welding_inspector/R.java $T/generated-sources/r/app-package/R.java
