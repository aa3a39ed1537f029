#!/usr/bin/env bash
# Compile the app's Android resources (plus those of its AAR dependencies) with Debian's aapt (v1).
# Produces R.java for the app package and for every AAR package that needs an R class, and a
# resource package (resources.ap_) that Robolectric loads in binary-resources mode.
#
# Called by exec-maven-plugin in generate-sources; all inputs come from the environment:
#   AAPT_MANIFEST   app AndroidManifest.xml
#   AAPT_RES        app res/ directory
#   AAPT_ASSETS     app assets/ directory (optional; skipped when missing)
#   AAPT_AAR_DIR    directory holding the unpacked AARs (<dir>/<aar>/AndroidManifest.xml, res/, classes.jar)
#   AAPT_FRAMEWORK  framework resources to compile against (-I): Debian's framework-res.apk (API 29)
#                   or Robolectric's android-all-14 jar (API 34, see the aapt-api34 Maven profile)
#   AAPT_GEN_DIR    where R.java files go (-J)
#   AAPT_OUT_APK    resource package to write (-F)
set -euo pipefail

AAPT=${AAPT:-aapt}
bash "$(dirname "$0")/install-prereqs.sh"
if ! command -v "$AAPT" >/dev/null 2>&1; then
  echo "aapt not found: run scripts/install-prereqs.sh (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi
if [ ! -f "$AAPT_FRAMEWORK" ]; then
  echo "$AAPT_FRAMEWORK not found: run scripts/install-prereqs.sh (apt-get install -y android-framework-res)" >&2
  exit 1
fi

args=(package -f -m --auto-add-overlay
      -M "$AAPT_MANIFEST"
      -I "$AAPT_FRAMEWORK"
      -J "$AAPT_GEN_DIR"
      -F "$AAPT_OUT_APK"
      -S "$AAPT_RES"    # first -S wins on conflicts: the app's own resources
      -S "$AAPT_IDS_RES")   # R.id pinned to the values of resid/ViewIds.java

# Declare every id of ViewIds.java and pin it to its value with <public>, so R.id keeps those numbers.
mkdir -p "$AAPT_IDS_RES/values"
ids_xml=$AAPT_IDS_RES/values/view_ids.xml
if [ ! -f "$ids_xml" ] || [ "$AAPT_VIEW_IDS" -nt "$ids_xml" ]; then
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    perl -ne 'printf "  <item type=\"id\" name=\"%s\"/>\n  <public type=\"id\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $1, $2
              if /public static final int (\w+) = (\d+);/' "$AAPT_VIEW_IDS"
    echo '</resources>'; } > "$ids_xml"
fi

# An AAR needs an R class at run time if it has resources or if its code references <package>.R$...
needs_r() { # <aar dir> <package>
  if [ -d "$1/res" ] && [ -n "$(ls -A "$1/res")" ]; then return 0; fi
  [ -s "$1/classes.jar" ] && unzip -p "$1/classes.jar" 2>/dev/null | grep -aq "${2//.//}/R\\$"
}

extra=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")   # an overlay, added thanks to --auto-add-overlay
  fi
  if [ -n "$pkg" ] && needs_r "$dir" "$pkg"; then
    extra+=("$pkg")
  fi
done < <(find "$AAPT_AAR_DIR" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | LC_ALL=C sort)

if [ ${#extra[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${extra[@]}" | LC_ALL=C sort -u | paste -sd: -)")
fi
if [ -d "${AAPT_ASSETS:-/nonexistent}" ]; then
  args+=(-A "$AAPT_ASSETS")
fi

# Skip when nothing changed since the last run (same command line, no newer input file).
stamp=$AAPT_OUT_APK.cmdline
if [ -f "$AAPT_OUT_APK" ] && [ -f "$stamp" ] && [ "$(cat "$stamp")" = "${args[*]}" ] &&
   [ -z "$(find "$AAPT_MANIFEST" "$AAPT_RES" "$ids_xml" ${AAPT_ASSETS:+$(ls -d "$AAPT_ASSETS" 2>/dev/null)} \
              "$AAPT_AAR_DIR" "$AAPT_FRAMEWORK" "$0" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "[aapt] up to date: $AAPT_OUT_APK"
  exit 0
fi

rm -rf "$AAPT_GEN_DIR"
mkdir -p "$AAPT_GEN_DIR" "$(dirname "$AAPT_OUT_APK")"
echo "[aapt] $AAPT ${args[*]}"
"$AAPT" "${args[@]}"
printf '%s' "${args[*]}" > "$stamp"
