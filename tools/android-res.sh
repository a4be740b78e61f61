#!/usr/bin/env bash
# Android build steps that Maven has no plugin for.  Run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin wrote the AAR lists:
#   bash tools/android-res.sh <project basedir> <build directory>
# Needs: bash, unzip, awk, aapt2 + framework-res.apk
#   (Debian: apt-get install -y aapt android-framework-res unzip).
#  1. unpacks every AAR (dropping its res/ folders qualified -v30 and above), merges classes.jar + libs/*.jar into target/classes
#     (test-only AARs into target/test-classes): Maven itself puts no AAR on a class path
#  2. aapt2 compile of src/main/res and of every AAR's res/
#  3. aapt2 link against framework-res.apk, twice: pass 1 only names the
#     resources; pass 2 uses --stable-ids made from the checked-in R.java files
#  4. R.java for every library package (symbols from the AAR's R.txt), except
#     packages whose R.java is checked in under src/main/java
#  5. checks that every checked-in R field got its id, and that no id is shared;
#     reports checked-in styleable arrays that differ from the linked ones
#  6. writes target/test-classes/com/android/tools/test_config.properties
set -euo pipefail

BASE=$(cd "$1" && pwd)
TARGET=${2:-$BASE/target}
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
SRC=$BASE/src/main/java
TOOLS=$BASE/tools
W=$TARGET/android                   # work directory
GEN=$TARGET/generated-sources/r     # added as a source root by build-helper-maven-plugin
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
APK=$TARGET/resources.ap_

command -v "$AAPT2" >/dev/null || { echo "android-res: $AAPT2 not found (apt-get install -y aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res: $FRAMEWORK not found (apt-get install -y android-framework-res)" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "android-res: no $MANIFEST" >&2; exit 1; }
PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | sed 's/package="//; s/"$//')
mkdir -p "$W/aar" "$W/flat" "$CLASSES" "$TEST_CLASSES"

# -- AAR lists (maven-dependency-plugin build-classpath, ':'-separated, resolution order)
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t MAIN < <(read_list "$W/aars-main.txt")
mapfile -t ALL < <(read_list "$W/aars-test.txt")
declare -A IN_MAIN=()
for a in "${MAIN[@]}"; do IN_MAIN[$a]=1; done
TEST_ONLY=()
for a in "${ALL[@]}"; do [ -n "${IN_MAIN[$a]:-}" ] || TEST_ONLY+=("$a"); done

# a unique directory name per AAR: group path + file name
aar_dir() { local rel=${1#*/repository/}; rel=${rel%.aar}; echo "$W/aar/${rel//\//_}"; }

unpack() {  # <aar> -> directory, re-unpacked when the AAR is newer
  local d; d=$(aar_dir "$1")
  if [ ! -f "$d/.stamp" ] || [ "$1" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    # resource folders for API 30 and above don't link against framework-res.apk (API 29)
    [ -d "$d/res" ] && find "$d/res" -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
    touch "$d/.stamp"
  fi
  echo "$d"
}

merge_classes() {  # <output dir> <aar dir>...: classes.jar + libs/*.jar of each, into one directory
  local out=$1 d j e svc; shift
  svc=$(mktemp -d)
  for d in "$@"; do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$out"
      # META-INF/services/* of different jars must be concatenated, not overwritten
      for e in $(unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
        unzip -p "$j" "$e" >> "$svc/${e##*/}"; echo >> "$svc/${e##*/}"
      done
    done
  done
  if [ -n "$(ls -A "$svc")" ]; then mkdir -p "$out/META-INF/services"; cp "$svc"/* "$out/META-INF/services/"; fi
  rm -rf "$svc" "$out/module-info.class" "$out/META-INF/versions" "$out/META-INF/MANIFEST.MF"
}

# -- 1. classes (redone only when the list of AARs changed)
merge_if_changed() {  # <output dir> <list name> <aar>...
  local out=$1 list=$W/$2 d dirs=(); shift 2
  printf '%s\n' "$@" > "$list"
  if [ ! -f "$out/.aar-classes.stamp" ] || ! cmp -s "$list" "$out/.aar-classes.stamp"; then
    for a in "$@"; do d=$(unpack "$a"); dirs+=("$d"); done
    merge_classes "$out" "${dirs[@]}"
    cp "$list" "$out/.aar-classes.stamp"
  fi
}
merge_if_changed "$CLASSES" aars-main.list "${MAIN[@]}"
merge_if_changed "$TEST_CLASSES" aars-test.list "${TEST_ONLY[@]}"

# -- 2. aapt2 compile (one .zip of .flat files per AAR, cached; the app's every time)
OVERLAYS=()      # lowest priority first: reverse resolution order, then the app
LIBS=()          # "package<TAB>aar dir" of every main AAR
for (( i=${#MAIN[@]}-1; i>=0; i-- )); do
  a=${MAIN[$i]}; d=$(unpack "$a"); flat="$W/flat/$(basename "$d").zip"
  LIBS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"$//')	$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -f "$flat" ] || [ "$d/.stamp" -nt "$flat" ]; then
      "$AAPT2" compile --dir "$d/res" -o "$flat"
    fi
    OVERLAYS+=(-R "$flat")
  fi
done
if [ -d "$APP_RES" ]; then
  rm -f "$W/flat/app.zip"
  "$AAPT2" compile --dir "$APP_RES" -o "$W/flat/app.zip"
  OVERLAYS+=(-R "$W/flat/app.zip")
fi

# merged assets: AARs' assets/ then the app's (app wins)
rm -rf "$W/assets"; mkdir -p "$W/assets"
for (( i=${#MAIN[@]}-1; i>=0; i-- )); do
  d=$(aar_dir "${MAIN[$i]}"); [ -d "$d/assets" ] && cp -r "$d/assets/." "$W/assets/"
done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$W/assets/"

LINK=("$AAPT2" link -I "$FRAMEWORK" --manifest "$MANIFEST" --auto-add-overlay)

# -- 3. pass 1: names only; stable ids from the checked-in R.java files; pass 2
"${LINK[@]}" -o "$W/pass1.ap_" --emit-ids "$W/pass1-ids.txt" "${OVERLAYS[@]}"
mapfile -t CHECKED_IN < <(cd "$SRC" 2>/dev/null && find . -name R.java | sed 's|^\./||' | sort)
R_FILES=()
for f in "${CHECKED_IN[@]}"; do grep -q -E 'public (final )?class R\b' "$SRC/$f" && R_FILES+=("$SRC/$f"); done
awk -v PKG="$PKG" -f "$TOOLS/stable-ids.awk" "$W/pass1-ids.txt" "${R_FILES[@]}" > "$W/stable-ids.txt"
"${LINK[@]}" -o "$APK" -A "$W/assets" --stable-ids "$W/stable-ids.txt" \
  --emit-ids "$W/final-ids.txt" --output-text-symbols "$W/R.txt" "${OVERLAYS[@]}"

# -- 4. R.java per library package (AGP-style: the symbols of the AAR's own R.txt)
NEW=$W/r-new; rm -rf "$NEW"; mkdir -p "$NEW" "$GEN"
declare -A HAVE=()   # packages with a checked-in R.java
for f in "${R_FILES[@]}"; do p=${f#"$SRC/"}; p=${p%/R.java}; HAVE[${p//\//.}]=1; done
declare -A RTXT=()
for l in "${LIBS[@]}"; do
  p=${l%%	*}; d=${l#*	}
  [ -n "$p" ] && [ -z "${HAVE[$p]:-}" ] || continue
  if [ -f "$d/R.txt" ]; then
    [ -s "$d/R.txt" ] && RTXT[$p]="${RTXT[$p]:-}	$d/R.txt"
  else
    RTXT[$p]="${RTXT[$p]:-}	ALL"     # no R.txt: give that package every symbol
  fi
done
[ -n "${HAVE[$PKG]:-}" ] || RTXT[$PKG]="	ALL"
for p in "${!RTXT[@]}"; do
  IFS=$'\t' read -r -a files <<< "${RTXT[$p]#	}"
  case " ${files[*]} " in *" ALL "*) files=() ;; esac
  out="$NEW/${p//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v PKG="$p" -f "$TOOLS/r-java.awk" "$W/R.txt" "${files[@]}" > "$out"
done
# replace only what changed (unchanged files keep their time: no needless recompiles)
(cd "$NEW" && find . -name R.java) | while read -r f; do
  cmp -s "$NEW/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$NEW/$f" "$GEN/$f"; }
done
(cd "$GEN" && find . -name R.java) | while read -r f; do [ -f "$NEW/$f" ] || rm -f "$GEN/$f"; done

# -- 5. checks: checked-in ids kept, no id given twice, one type per type id
awk '
  FNR == 1 { file++ }
  file == 1 { split($1, a, ":"); k = a[2]; gsub(/[.:-]/, "_", k); want[k] = $3; nwant++; next }
  $1 == "int" && $2 != "styleable" {
    k = $2 "/" $3; n++
    if (k in want) { if (want[k] != $4) { print "android-res: " k " got " $4 ", R.java says " want[k]; bad++ } else kept++ }
    if ($4 in owner) { print "android-res: " $4 " given to " owner[$4] " and " k; bad++ }
    owner[$4] = k; t = substr($4, 1, 6)
    if (t in ty && ty[t] != $2) { print "android-res: type id " t " used by " ty[t] " and " $2; bad++ }
    ty[t] = $2
  }
  END {
    printf "android-res: %d resources linked; %d of %d checked-in R ids name a resource and kept their id (the rest have no resource here)\n", n, kept, nwant
    exit (bad > 0)
  }' "$W/stable-ids.txt" "$W/R.txt"
[ ${#R_FILES[@]} -eq 0 ] || awk -f "$TOOLS/check-styleables.awk" "$W/R.txt" "${R_FILES[@]}"

# -- 6. Robolectric: binary resources from the linked APK
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
EOF
