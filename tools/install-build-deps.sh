#!/usr/bin/env bash
# aapt v1 (Android 10), API-29 framework-res.apk (for aapt -I), unzip
set -euo pipefail
command -v aapt && command -v unzip && [ -f /usr/share/android-framework-res/framework-res.apk ] && exit 0
apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
