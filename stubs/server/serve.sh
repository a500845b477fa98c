#!/bin/bash
# Stand-in for the app's server (not to be had here): serves the station images of upload/ at the
# address of the "server" setting (src/main/res/values/strings.xml), with Debian's Python.
cd "$(dirname "$0")" && exec python3 -m http.server 8000 --bind 127.0.0.1
