#!/usr/bin/env bash
# Build step (called by pom.xml): the server stand-in's TLS certificate for api.example and
# slideshow-api.example, self-signed, in target/stub.p12. The tests' JVM trusts that same store.
set -euo pipefail
ks=target/stub.p12
[ -f $ks ] && exit 0
mkdir -p target
keytool -genkeypair -keystore $ks -storetype PKCS12 -storepass stubpass -alias stub -keyalg RSA -keysize 2048 \
  -dname CN=api.example -ext SAN=dns:api.example,dns:slideshow-api.example -validity 3650 2>/dev/null
