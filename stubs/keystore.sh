#!/usr/bin/env bash
# Makes the backend stand-in's self-signed certificate for the https hosts of stubs/hosts; the
# same file is the trust store that the test JVM and the start command name.
set -e
ks="$1"
[ -f "$ks" ] && exit 0
mkdir -p "$(dirname "$ks")"
san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$(dirname "$0")/hosts")
keytool -genkeypair -keystore "$ks" -storepass changeit -keypass changeit -alias stub \
  -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub" -ext "san=$san" >/dev/null 2>&1
