#!/usr/bin/env python3
"""Whole-tree mode: compiles every file of src/main/java (kotlinc reading the Java sources, then javac
with the Kotlin classes of the default build on its class path) and writes the errors per file, with a
count per folder, to target/whole-tree-errors.txt.

  python3 build-tools/whole-tree.py            # measure
  python3 build-tools/whole-tree.py --shrink   # then take out of build-tools/excluded-sources.txt each
                                               # file with no error of its own, putting back those the
                                               # default build then rejects, until it compiles
Needs a default build first (mvn compile), for the unpacked AARs and the R classes."""
import collections, os, re, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
src = os.path.join(base, 'src', 'main', 'java')
rdir = os.path.join(target, 'generated-sources', 'r')
stubs = os.path.join(base, 'stubs', 'java')
whole = os.path.join(target, 'whole')
excl_file = os.path.join(base, 'build-tools', 'excluded-sources.txt')
KOTLIN = '2.2.21'


def mvn(*args, cwd=base):
    return subprocess.run(['mvn', '-B', '-q'] + list(args), cwd=cwd, capture_output=True, text=True)


def classpath():
    out = os.path.join(target, 'classpath.txt')
    r = mvn('dependency:build-classpath', '-Dmdep.includeScope=compile', f'-Dmdep.outputFile={out}')
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    return open(out).read().strip()


def compiler_classpath():
    d = os.path.join(target, 'kotlinc')
    out = os.path.join(d, 'cp.txt')
    if not os.path.exists(out):
        os.makedirs(d, exist_ok=True)
        deps = ''.join(f'<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>{a}</artifactId>'
                       f'<version>{KOTLIN}</version></dependency>'
                       for a in ('kotlin-compiler-embeddable', 'kotlin-compose-compiler-plugin-embeddable'))
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            f'<artifactId>kotlinc</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        r = mvn('dependency:build-classpath', f'-Dmdep.outputFile={out}', cwd=d)
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    cp = open(out).read().strip()
    plugin = [p for p in cp.split(':') if 'kotlin-compose-compiler-plugin-embeddable' in p][0]
    return cp, plugin


def rel(path):
    path = os.path.abspath(path)
    return os.path.relpath(path, src) if path.startswith(src) else os.path.relpath(path, base)


def files(ext):
    out = []
    for root, _, names in os.walk(src):
        out += [os.path.join(root, n) for n in names if n.endswith(ext) and '.internals.' not in n]
    return sorted(out)


def measure():
    cp = classpath() + ':' + os.path.join(target, 'classes')
    kcp, plugin = compiler_classpath()
    errors = collections.defaultdict(list)
    kout, jout = os.path.join(whole, 'kotlin'), os.path.join(whole, 'java')
    subprocess.run(['rm', '-rf', whole])
    os.makedirs(kout)
    os.makedirs(jout)
    print('kotlinc ...', file=sys.stderr)
    kfiles = os.path.join(whole, 'kotlin-files.txt')
    open(kfiles, 'w').write('\n'.join(files('.kt') + files('.java')))
    k = subprocess.run(['java', '-Xmx5g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', f'-Xplugin={plugin}',
                        '-cp', cp, '-d', kout, '@' + kfiles, rdir] + ([stubs] if os.path.isdir(stubs) else []), capture_output=True, text=True)
    for m in re.finditer(r'^(\S+\.kt):(\d+):\d+: error: (.*)$', k.stdout + k.stderr, re.M):
        errors[rel(m.group(1))].append(f'{m.group(2)}: {m.group(3)}')
    print('javac ...', file=sys.stderr)
    argfile = os.path.join(whole, 'java-files.txt')
    open(argfile, 'w').write('\n'.join(files('.java') + [os.path.join(r, n) for d in (rdir, stubs) for r, _, ns in os.walk(d) for n in ns if n.endswith('.java')]))
    j = subprocess.run(['javac', '-J-Xmx4g', '--release', '17', '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                        '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-cp', cp + ':' + kout,
                        '-d', jout, '@' + argfile], capture_output=True, text=True)
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)\n(?:.*\n){2}(?:  symbol: +(.*)\n)?', j.stdout + j.stderr, re.M):
        errors[rel(m.group(1))].append(f'{m.group(2)}: {m.group(3)}' + (f' {m.group(4)}' if m.group(4) else ''))
    every = [rel(f) for f in files('.kt') + files('.java')]
    folders = collections.Counter()
    ffiles = collections.Counter()
    for f, es in errors.items():
        folders[os.path.dirname(f)] += len(es)
        ffiles[os.path.dirname(f)] += 1
    total = sum(len(e) for e in errors.values())
    with open(os.path.join(target, 'whole-tree-errors.txt'), 'w') as out:
        out.write(f'# {total} errors in {len(errors)} of {len(every)} files\n\n# per folder: errors, files\n')
        for d, n in sorted(folders.items()):
            out.write(f'{n:7d} {ffiles[d]:5d}  {d}\n')
        out.write('\n# per file\n')
        for f in sorted(errors):
            out.write(f'\n{f}: {len(errors[f])}\n')
            out.writelines(f'  {e}\n' for e in errors[f])
    print(f'{total} errors in {len(errors)} of {len(every)} files; see target/whole-tree-errors.txt')
    return set(every) - set(errors)


def shrink(clean):
    excluded = [l.strip() for l in open(excl_file) if l.strip() and os.path.exists(os.path.join(src, l.strip()))]
    keep = [f for f in excluded if f not in clean]
    while True:
        open(excl_file, 'w').write(''.join(f + '\n' for f in sorted(keep)))
        print(f'default build with {len(keep)} files left out ...', file=sys.stderr)
        r = mvn('compile')
        if r.returncode == 0:
            break
        bad = set(rel(m.group(1)) for m in re.finditer(r'(?:file://)?(/\S+?\.(?:kt|java))[:\[]', r.stdout + r.stderr))
        bad = {f[len('target/sources/'):] if f.startswith('target/sources/') else f for f in bad}
        bad = {f for f in bad if os.path.exists(os.path.join(src, f)) and f not in keep}
        if not bad:
            sys.exit('the default build fails in no excluded file:\n' + r.stdout[-5000:] + r.stderr[-5000:])
        keep += sorted(bad)
    print(f'{len(excluded) - len(keep)} files came into the default build; {len(keep)} stay out')


if __name__ == '__main__':
    clean = measure()
    if '--shrink' in sys.argv:
        shrink(clean)
