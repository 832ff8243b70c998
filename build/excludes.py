#!/usr/bin/env python3
"""Build tool: finds the largest set of source files that compiles together (iterative javac, dropping the files
with errors and then those that needed them), and writes the rest into pom.xml's EXCLUDES block.
Run after `bash ../shared/fullcompile.sh` (for target/gaps/cp.txt); it compiles a snapshot of the
tree under /tmp, so the tree may change meanwhile. The excluded files are listed in target/excluded.txt."""
import os, re, subprocess, shutil, sys, fcntl
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
snap = '/tmp/exsnap'
shutil.rmtree(snap, ignore_errors=True)
os.makedirs(snap)
for d in ['src/main/java', 'stubs', 'target/generated-sources/r']:
    if os.path.isdir(d):
        shutil.copytree(d, os.path.join(snap, d))
gen_r = open('target/generated-sources/r/com/daltador/alive/R.java').read() if os.path.exists('target/generated-sources/r/com/daltador/alive/R.java') else ''
skip_rdup = ('class xml' in gen_r) or ('class styleable' in gen_r)
files = []
for d in ['src/main/java', 'stubs', 'target/generated-sources/r']:
    for dp, dn, fn in os.walk(os.path.join(snap, d)):
        for f in fn:
            if not f.endswith('.java') or re.search(r'\.\d+\.java$', f):
                continue
            if skip_rdup and f in ('R$xml.java', 'R$styleable.java') and dp.endswith('com/daltador/alive'):
                continue
            files.append(os.path.join(dp, f))
cp = open('target/gaps/cp.txt').read().strip()
lombok = [p for p in cp.split(':') if 'lombok' in p]
cand = set(files)
it = 0
while True:
    it += 1
    with open('/tmp/exsnap-src.txt', 'w') as fh:
        fh.write('\n'.join(sorted(cand)))
    shutil.rmtree('/tmp/exsnap-out', ignore_errors=True)
    os.makedirs('/tmp/exsnap-out')
    lock = open('/tmp/fullcompile.lock', 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    r = subprocess.run(['javac', '-J-Xmx8g', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '10000000',
                        '-implicit:none', '-d', '/tmp/exsnap-out', '-cp', cp]
                       + (['-processorpath', lombok[0]] if lombok else ['-proc:none'])
                       + ['@/tmp/exsnap-src.txt'], capture_output=True, text=True)
    lock.close()
    bad = set()
    for line in r.stderr.splitlines():
        m = re.match(r'^(/tmp/exsnap/\S+\.java):\d+: error:', line)
        if m:
            bad.add(m.group(1))
    bad &= cand
    print(f'iteration {it}: {len(cand)} files, {len(bad)} with errors, rc={r.returncode}', flush=True)
    if r.returncode == 0:
        break
    if not bad:
        print(r.stderr[-3000:])
        sys.exit(1)
    cand -= bad
# excluded: first-commit and stubs files not in cand
universe = [f for f in files if '/target/generated-sources/' not in f]
out = sorted(os.path.relpath(f, snap) for f in universe if f not in cand)
def srcrel(p):
    for pre in ('src/main/java/', 'stubs/'):
        if p.startswith(pre):
            return p[len(pre):]
    return p
# compress: a folder whose files (recursively) are all out becomes folder/**
allrel = {}
for f in universe:
    allrel[srcrel(os.path.relpath(f, snap))] = f in cand
outset = set(srcrel(p) for p in out)
def dirs_of(p):
    parts = p.split('/')[:-1]
    return ['/'.join(parts[:i]) for i in range(1, len(parts) + 1)]
full = set()
for d in set(d for p in allrel for d in dirs_of(p)):
    members = [p for p in allrel if p.startswith(d + '/')]
    if members and all(p in outset for p in members):
        full.add(d)
pats = set()
for p in outset:
    top = None
    for d in dirs_of(p):
        if d in full:
            top = d; break
    pats.add(top + '/**' if top else p)
pats = sorted(pats)
pom = open('pom.xml').read()
block = ''.join(f'            <exclude>{x}</exclude>\n' for x in pats)
if skip_rdup:
    block = '            <exclude>com/daltador/alive/R$xml.java</exclude>\n            <exclude>com/daltador/alive/R$styleable.java</exclude>\n' + block
block = '            <exclude>**/*.2.java</exclude>\n' + block
pom = re.sub(r'(<!-- EXCLUDES-BEGIN -->\n).*?(\s*<!-- EXCLUDES-END -->)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'in: {len(cand)} files; out: {len(outset)} files as {len(pats)} patterns')
open('target/excluded.txt', 'w').write('\n'.join(sorted(outset)) + '\n')
