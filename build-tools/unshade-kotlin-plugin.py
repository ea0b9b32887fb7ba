#!/usr/bin/env python3
"""Copy a Kotlin compiler plugin jar built for kotlin-compiler-embeddable (IntelliJ classes shaded under
org.jetbrains.kotlin.com.intellij) so that it runs in kotlin-maven-plugin, whose kotlin-compiler keeps them under
com.intellij: every class-file constant and resource naming the shaded package is renamed.
Usage: unshade-kotlin-plugin.py IN.jar OUT.jar"""
import sys, zipfile

from classfile import rewrite_class

OLD, NEW = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
OLD_DOT, NEW_DOT = b"org.jetbrains.kotlin.com.intellij.", b"com.intellij."


def fix(b):
    return b.replace(OLD, NEW).replace(OLD_DOT, NEW_DOT)


with zipfile.ZipFile(sys.argv[1]) as zin, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as zout:
    for info in zin.infolist():
        data = zin.read(info.filename)
        name = info.filename
        if name.endswith(".class"):
            data = rewrite_class(data, fix)
        elif name.startswith("META-INF/services/"):
            data = fix(data)
            name = fix(name.encode()).decode()
        zout.writestr(name, data)
