#!/usr/bin/env python3
"""The gap list: compiles the whole tree (src/main/java, stubs/, R) and prints what still fails.

  python3 tools/gaps.py            errors of the whole-tree compile, then the missing names
                                   with the files that use them
  python3 tools/gaps.py --leftout  works out the closed list of files the build must leave out
                                   (those that fail, and those that refer to them) and writes it
                                   into pom.xml between the "left out" markers

Run `mvn -q generate-sources` first (it makes R and unpacks the AARs into target/classes).
"""
import collections
import os
import re
import subprocess
import sys
import tempfile

BASE = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
STUBS = ["magicindicator", "xrecyclerview", "verifycodeview", "androidpicker", "alipay", "qq", "hms",
         "umeng", "sharesdk", "easemob", "easeui"]
ROOTS = ["src/main/java", "target/generated-sources/r"] + ["stubs/" + s for s in STUBS]
ERROR = re.compile(r"^(/\S+\.java):(\d+): error: (.*)$")


def classpath():
    out = os.path.join(BASE, "target", "cp.txt")
    subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                    "-Dmdep.outputFile=" + out], cwd=BASE, check=True)
    with open(out) as f:
        return os.path.join(BASE, "target", "classes") + os.pathsep + f.read().strip()


def sources():
    files = []
    for root in ROOTS:
        for d, _, names in os.walk(os.path.join(BASE, root)):
            files += [os.path.join(d, n) for n in names if n.endswith(".java")]
    return sorted(files)


def javac(cp, files):
    with tempfile.TemporaryDirectory() as out, tempfile.NamedTemporaryFile("w", suffix=".txt") as args:
        args.write("\n".join('"%s"' % f for f in files))
        args.flush()
        p = subprocess.run(["javac", "-nowarn", "-proc:none", "-encoding", "UTF-8", "-source", "11",
                            "-target", "11", "-Xmaxerrs", "100000", "-implicit:none", "-sourcepath", "",
                            "-cp", cp, "-d", out, "@" + args.name], capture_output=True, text=True)
    lines = p.stdout.splitlines() + p.stderr.splitlines()
    errors = []
    for i, line in enumerate(lines):
        m = ERROR.match(line)
        if m:
            detail = " ".join(l.strip() for l in lines[i + 1:i + 5] if l.strip().startswith(("symbol:", "location:")))
            errors.append((m.group(1), int(m.group(2)), m.group(3), detail))
    return errors


def report(errors):
    for f, line, msg, detail in errors:
        print("%s:%d: %s %s" % (os.path.relpath(f, BASE), line, msg, detail))
    missing = collections.defaultdict(set)
    for f, _, msg, detail in errors:
        m = re.search(r"symbol:\s+(?:class|variable|method) (\S+)", detail)
        if msg.startswith("cannot find symbol") and m:
            missing[m.group(1)].add(os.path.basename(f))
        m = re.match(r"package (\S+) does not exist", msg)
        if m:
            missing[m.group(1)].add(os.path.basename(f))
    print("\n%d errors in %d files; missing names:" % (len(errors), len({e[0] for e in errors})))
    for name, users in sorted(missing.items(), key=lambda kv: -len(kv[1])):
        print("  %s (%d): %s" % (name, len(users), " ".join(sorted(users)[:8])))


def leftout(cp):
    files = sources()
    out = set()
    while True:
        errors = javac(cp, [f for f in files if f not in out])
        bad = {e[0] for e in errors}
        if not bad:
            break
        out |= bad
        print("left out so far: %d" % len(out), file=sys.stderr)
    main = os.path.join(BASE, "src/main/java") + os.sep
    rel = sorted(f[len(main):] for f in out if f.startswith(main))
    others = sorted(os.path.relpath(f, BASE) for f in out if not f.startswith(main))
    if others:
        print("outside src/main/java, failing: %s" % " ".join(others))
    pom = os.path.join(BASE, "pom.xml")
    with open(pom) as f:
        text = f.read()
    block = "".join("                        <exclude>%s</exclude>\n" % r for r in rel)
    text = re.sub(r"(<!-- left out: begin -->\n)(.*?)(\s*<!-- left out: end -->)",
                  lambda m: m.group(1) + block + m.group(3).lstrip("\n").rjust(0), text, flags=re.S)
    with open(pom, "w") as f:
        f.write(text)
    print("%d of %d files left out" % (len(rel), len([f for f in files if f.startswith(main)])))


if __name__ == "__main__":
    cp = classpath()
    if "--leftout" in sys.argv:
        leftout(cp)
    else:
        report(javac(cp, sources()))
