#!/usr/bin/env python3
"""Copy a Kotlin compiler plugin jar built for kotlin-compiler-embeddable (IntelliJ classes shaded under
org.jetbrains.kotlin.com.intellij) so that it runs in kotlin-maven-plugin, whose kotlin-compiler keeps them under
com.intellij: every class-file constant and resource naming the shaded package is renamed.
Usage: unshade-kotlin-plugin.py IN.jar OUT.jar"""
import struct, sys, zipfile

OLD, NEW = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
OLD_DOT, NEW_DOT = b"org.jetbrains.kotlin.com.intellij.", b"com.intellij."


def fix(b):
    return b.replace(OLD, NEW).replace(OLD_DOT, NEW_DOT)


def rewrite_class(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, pos = 1, 10
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = fix(data[pos + 3:pos + 3 + n])
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            pos += 3 + n
        else:
            n = sizes[tag]
            out += data[pos:pos + 1 + n]
            pos += 1 + n
        i += 2 if tag in (5, 6) else 1
    out += data[pos:]
    return bytes(out)


with zipfile.ZipFile(sys.argv[1]) as zin, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as zout:
    for info in zin.infolist():
        data = zin.read(info.filename)
        name = info.filename
        if name.endswith(".class"):
            data = rewrite_class(data)
        elif name.startswith("META-INF/services/"):
            data = fix(data)
            name = fix(name.encode()).decode()
        zout.writestr(name, data)
