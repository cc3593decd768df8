/*
 * Parses key=value arguments into the shared opts map, then runs fixed steps in order: source
 * staging, incremental AAR unpacking with res rewriting, one aapt run, library R class generation
 * and the Robolectric config file. The order matters: normaliseRes must rewrite each AAR's res
 * before aapt reads it, and the R generation reads the R.txt that this aapt run writes. Re-runs
 * skip work where they can: an .unpacked stamp per AAR, a byte comparison when staging sources,
 * and writeIfChanged for generated files, so unchanged outputs keep their time stamps.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) as a JDK single-file program.
 *
 * <p>For every AAR that maven-dependency-plugin copied to {@code aarDir} (repository layout):
 * unzips it, extracts classes.jar and libs/*.jar into {@code classesDir} (so javac, kotlinc and
 * surefire see them), and normalises its res/ for Debian's aapt v1 (Android 10 framework).
 * Then runs aapt once (app res first, then every AAR res as overlay) to produce the resources apk
 * and the app's R.java, writes a small R.java per AAR package (only the AAR's own R.txt symbols,
 * with the app's final ids), and writes Robolectric's com/android/tools/test_config.properties.
 *
 * <p>Arguments are key=value; see {@link #main}.
 */
public class AndroidResources {

    /**
     * Filled by main before any call to opt; a key given twice keeps its last value.
     */
    static Map<String, String> opts = new HashMap<>();

    /**
     * A missing or empty value falls back to def, so "maxApi=" still yields "29"; a null def marks
     * the key as required and makes its absence throw.
     */
    static String opt(String key, String def) {
        String v = opts.get(key);
        if (v == null || v.isEmpty()) {
            if (def == null) throw new IllegalArgumentException("missing argument " + key + "=...");
            return def;
        }
        return v;
    }

    public static void main(String[] args) throws Exception {
        long t0 = System.nanoTime();
        // Each argument splits at its first '=', so a value may itself contain '='; an argument
        // without '=' makes substring throw.
        for (String a : args) {
            int eq = a.indexOf('=');
            opts.put(a.substring(0, eq), a.substring(eq + 1));
        }
        Path aarDir = Paths.get(opt("aarDir", null));
        Path workDir = Paths.get(opt("workDir", null));
        Path classesDir = Paths.get(opt("classesDir", null));
        Path manifest = Paths.get(opt("manifest", null));
        Path appRes = Paths.get(opt("res", null));
        Path appAssets = Paths.get(opt("assets", null));
        Path genDir = Paths.get(opt("genDir", null));
        Path apk = Paths.get(opt("apk", null));
        Path testConfigDir = Paths.get(opt("testConfigDir", null));
        String frameworkRes = opt("frameworkRes", "/usr/share/android-framework-res/framework-res.apk");
        String appPackage = opt("package", null);
        String extraPackages = opt("extraPackages", "");
        int maxApi = Integer.parseInt(opt("maxApi", "29"));
        String minSdk = opt("minSdk", "21");
        String aapt = opt("aapt", "aapt");

        // 0. stage the sources that are in the build: every .java/.kt under sourceRoots minus the exclude list
        stageSources(opt("sourceRoots", ""), opt("excludes", ""), opt("stagedDir", ""));

        // 1. unpack AARs
        List<Path> aars;
        // A missing aarDir gives an empty list instead of a failing walk; sorting fixes the order
        // of libs and thus of their -S and -A arguments to aapt.
        try (Stream<Path> s = Files.exists(aarDir) ? Files.walk(aarDir) : Stream.empty()) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classesDir);
        List<Lib> libs = new ArrayList<>();
        int patched = 0;
        for (Path aar : aars) {
            // The key keeps the repository layout without the extension, so "a/b/lib.aar" unpacks
            // to workDir/a/b/lib.
            String key = aarDir.relativize(aar).toString().replaceAll("\\.aar$", "");
            Path dir = workDir.resolve(key);
            Path stamp = dir.resolve(".unpacked");
            // Unpacks again when the stamp is missing or older than the AAR; the stamp is written
            // only after all steps succeed, so an interrupted unpack is redone next run, and
            // patched counts only AARs unpacked in this run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                // Clearing first drops files of an older AAR and gives normaliseRes untouched
                // files to rewrite.
                deleteTree(dir);
                unzip(aar, dir);
                patched += normaliseRes(dir.resolve("res"), maxApi);
                extractJars(dir, classesDir);
                Files.writeString(stamp, "");
            }
            Lib lib = new Lib();
            lib.dir = dir;
            // Read on every run, even when unpacking was skipped; null when the manifest or its
            // package attribute is absent.
            lib.pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            libs.add(lib);
        }

        // 2. aapt: resources apk + app R.java (+ R for the app's extra packages)
        Path symbolsDir = apk.getParent().resolve("symbols");
        Files.createDirectories(symbolsDir);
        Files.createDirectories(genDir);
        // -m puts R.java under package folders in genDir, --auto-add-overlay lets later -S folders
        // add resources the earlier ones lack, and --output-text-symbols writes the R.txt that
        // step 3 reads.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--min-sdk-version", minSdk, "-M", manifest.toString(), "-I", frameworkRes,
                "-J", genDir.toString(), "--output-text-symbols", symbolsDir.toString(), "-F", apk.toString()));
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(extraPackages);
        }
        // The app's res goes first; aapt v1 lets the first -S folder with a match take precedence,
        // so app resources win over same-named AAR ones.
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Lib lib : libs) {
            if (Files.isDirectory(lib.dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.dir.resolve("res").toString());
            }
        }
        if (Files.isDirectory(appAssets)) {
            cmd.add("-A");
            cmd.add(appAssets.toString());
        }
        for (Lib lib : libs) {
            if (Files.isDirectory(lib.dir.resolve("assets"))) {
                cmd.add("-A");
                cmd.add(lib.dir.resolve("assets").toString());
            }
        }
        Files.createDirectories(apk.getParent());
        // stderr is merged into stdout and read fully before waitFor, so aapt cannot stall on a
        // full second pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Blank lines and the "nothing matches overlay file" notices are dropped from what gets
        // printed.
        String shown = out.lines().filter(l -> !l.isBlank() && !l.startsWith("nothing matches overlay file"))
                .collect(Collectors.joining("\n"));
        // On failure the full command and filtered output go to stderr before the exception stops
        // the build step.
        if (rc != 0) {
            System.err.println(String.join(" ", cmd));
            System.err.println(shown);
            throw new IllegalStateException("aapt failed with exit code " + rc);
        }
        if (!shown.isEmpty() && Boolean.parseBoolean(opt("verbose", "false"))) System.out.println(shown);

        // 3. one R.java per AAR package, holding only that AAR's symbols (R.txt) with the app's ids
        Map<String, String> appSymbols = readSymbols(symbolsDir.resolve("R.txt"));
        // Packages aapt already generated R for are skipped: the app's and each of extraPackages;
        // an empty extraPackages adds only "" here, which matches no manifest package.
        Set<String> skip = new TreeSet<>(List.of(extraPackages.split(":")));
        skip.add(appPackage);
        Map<String, Map<String, String>> perPackage = new LinkedHashMap<>();
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            // A lib with no package, a skipped package or no R.txt contributes nothing.
            if (lib.pkg == null || skip.contains(lib.pkg) || !Files.exists(rtxt)) continue;
            // Several AARs with the same package merge into one map; the TreeMap sorts "type name"
            // keys so all symbols of one type sit together, which the class grouping below relies
            // on.
            Map<String, String> keys = perPackage.computeIfAbsent(lib.pkg, k -> new java.util.TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                // "int attr foo 0x7f010000" gives key "attr foo" and value "int"; only the Java
                // type is kept, since ids come from the app's R.txt.
                String[] f = line.split(" ", 4);
                if (f.length >= 3) keys.put(f[1] + " " + f[2], f[0]);
            }
        }
        int missing = 0;
        int written = 0;
        for (Map.Entry<String, Map<String, String>> e : perPackage.entrySet()) {
            // A package whose R.txt lines all had fewer than three fields gets no class.
            if (e.getValue().isEmpty()) continue;
            StringBuilder sb = new StringBuilder();
            sb.append("/* Generated by tools/AndroidResources.java from R.txt. */\npackage ").append(e.getKey())
                    .append(";\n\npublic final class R {\n    private R() {}\n");
            // A nested class per resource type is opened when the type changes and the previous
            // one closed.
            String currentType = null;
            for (Map.Entry<String, String> sym : e.getValue().entrySet()) {
                String key = sym.getKey();
                // "styleable Foo_bar" splits into type "styleable" and name "Foo_bar".
                String type = key.substring(0, key.indexOf(' '));
                String name = key.substring(key.indexOf(' ') + 1);
                if (!type.equals(currentType)) {
                    if (currentType != null) sb.append("    }\n");
                    sb.append("    public static final class ").append(type).append(" {\n        private ").append(type).append("() {}\n");
                    currentType = type;
                }
                String value = appSymbols.get(key);
                if (value == null && type.equals("styleable")) {
                    // an index of an android: attr we had to drop (e.g. X_android_lStar): use the
                    // same-named app attr of that styleable (core/material declare app:lStar too)
                    int i = name.indexOf("_android_");
                    if (i > 0) value = appSymbols.get("styleable " + name.substring(0, i) + "_" + name.substring(i + 9));
                }
                // A symbol still unresolved counts as missing and gets "{}" or "0" by its Java
                // type so the class still compiles.
                if (value == null) {
                    missing++;
                    value = sym.getValue().equals("int[]") ? "{}" : "0";
                }
                // An int[] value from R.txt such as "{ 0x1, 0x2 }" is already a valid Java array
                // initializer and is written as is.
                boolean array = value.startsWith("{");
                sb.append("        public static ").append(array ? "final int[] " : "final int ").append(name)
                        .append(" = ").append(value).append(";\n");
            }
            // Closes the last type class; it is set whenever the map had an entry.
            if (currentType != null) sb.append("    }\n");
            sb.append("}\n");
            // Package "a.b" maps to genDir/a/b/R.java.
            Path target = genDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            // Unchanged content is not rewritten, keeping the file's time stamp; written counts
            // only rewrites.
            if (writeIfChanged(target, sb.toString())) written++;
        }

        // 4. Robolectric: binary resources from our apk
        Files.createDirectories(testConfigDir);
        // Paths are made absolute here so the values do not depend on the working directory of the
        // process that later reads the file.
        writeIfChanged(testConfigDir.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                        + "android_custom_package=" + appPackage + "\n");

        // Elapsed nanoseconds divided by 1,000,000 give milliseconds since main began.
        System.out.printf("AndroidResources: %d AARs (%d res files patched), %d library R classes (%d rewritten, %d symbols missing), %d ms%n",
                libs.size(), patched, perPackage.size(), written, missing, (System.nanoTime() - t0) / 1_000_000);
    }

    /**
     * One unpacked AAR: its work folder and its manifest package, which may be null.
     */
    static class Lib {
        Path dir;
        String pkg;
    }

    // ---------------------------------------------------------------- res normalisation for aapt v1

    static final Pattern QUALIFIER_API = Pattern.compile("-v(\\d+)$");
    /**
     * DOTALL lets a macro body span lines; the lazy body ends at the first closing tag; group 1 is
     * the name, group 2 the body.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    /** Rewrites an AAR's res/ so that aapt v1 with the API 29 framework accepts it. Returns files changed. */
    static int normaliseRes(Path res, int maxApi) throws IOException {
        // An AAR without res changes nothing.
        if (!Files.isDirectory(res)) return 0;
        // resources for API levels the framework-res.apk does not know (they reference its newer attrs/colors)
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.collect(Collectors.toList())) {
                // The number must end the folder name: with maxApi 29, "values-v31" and
                // "values-night-v31" are deleted, "drawable-v21" stays.
                Matcher m = QUALIFIER_API.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
            }
        }
        List<Path> xmls;
        // Walked after the deletion, so removed folders are not scanned.
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Definitions from every values folder are gathered before any rewrite, so a use in any
        // file can be inlined; for a name defined twice, the file walked later wins.
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path f : xmls) {
            // The original text is kept to tell whether anything changed.
            String s = Files.readString(f);
            String o = s;
            String dir = f.getParent().getFileName().toString();
            // android:lStar is API 31
            s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            if (dir.startsWith("values")) {
                // <id name="x"/> shorthand (aapt2 only)
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // <font name="x">@font/y</font> alias (aapt2 only)
                s = s.replaceAll("<font name=\"([^\"]+)\">([^<]*)</font>", "<item type=\"font\" name=\"$1\">$2</item>");
                // a format on an android: attr inside declare-styleable ("already been defined")
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                // Both attribute orders are handled, format before name and name before format.
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                // <dimen>30%</dimen> (aapt2 only) -> fraction item
                s = s.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // <macro> (aapt2 only): drop the definitions, inline the uses below
                s = MACRO.matcher(s).replaceAll("");
            } else {
                // forward references to ids declared later in the same file (aapt2 resolves them, aapt v1 does not)
                s = s.replace("\"@id/", "\"@+id/");
            }
            // Unknown macro names are left as written; quoteReplacement keeps any '$' or '\' in a
            // body literal.
            if (!macros.isEmpty()) {
                Matcher m = MACRO_REF.matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group(0)));
                }
                m.appendTail(sb);
                s = sb.toString();
            }
            // Only changed files are written and counted.
            if (!s.equals(o)) {
                Files.writeString(f, s);
                changed++;
            }
        }
        return changed;
    }

    // ---------------------------------------------------------------- source staging

    /**
     * Mirrors each source root (':'-separated, relative to the working directory) into stagedDir,
     * leaving out the files and folders (entries ending in '/') that the exclude list names.
     * Unchanged files keep their time stamps so that javac's stale-source check still works.
     */
    static void stageSources(String roots, String excludeList, String staged) throws IOException {
        // With the default empty sourceRoots or stagedDir nothing is staged and nothing is
        // deleted.
        if (roots.isEmpty() || staged.isEmpty()) return;
        List<String> excluded = new ArrayList<>();
        // A missing exclude file means no exclusions; blank lines and lines starting with '#' are
        // ignored.
        if (!excludeList.isEmpty() && Files.exists(Paths.get(excludeList))) {
            for (String line : Files.readAllLines(Paths.get(excludeList))) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
            }
        }
        Path stagedDir = Paths.get(staged);
        // Normalised output paths of this run; any other regular file in stagedDir is deleted
        // afterwards.
        Set<Path> wanted = new java.util.HashSet<>();
        int count = 0;
        for (String root : roots.split(":")) {
            Path r = Paths.get(root);
            if (!Files.isDirectory(r)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(r)) {
                files = s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).collect(Collectors.toList());
            }
            for (Path f : files) {
                // The path keeps the root as given, so with root "src" an entry "src/a/" excludes
                // that folder by prefix and "src/a/B.java" must match the whole path.
                String rel = f.toString().replace('\\', '/');
                if (excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) continue;
                // Outputs are relative to their root, so all roots merge into one tree; a file at
                // the same relative path under two roots ends up as the later root's copy.
                Path out = stagedDir.resolve(r.relativize(f).toString());
                wanted.add(out.normalize());
                count++;
                // Files.mismatch gives -1 for identical content; the copy is skipped so the time
                // stamp stays.
                if (Files.exists(out) && Files.mismatch(f, out) == -1) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Removes staged files whose source was deleted or newly excluded; this covers any regular
        // file there, and emptied folders remain.
        if (Files.isDirectory(stagedDir)) {
            try (Stream<Path> s = Files.walk(stagedDir)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(f.normalize())) Files.delete(f);
                }
            }
        }
        System.out.printf("AndroidResources: %d source files staged, %d exclude entries%n", count, excluded.size());
    }

    // ---------------------------------------------------------------- helpers

    static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

    /**
     * Returns null when the manifest is missing or has no package attribute; the leading
     * whitespace keeps another attribute ending in "package" from matching.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** R.txt lines: "int attr foo 0x7f010000" / "int[] styleable Foo { 0x.., 0x.. }" -> "type name" -> value */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        // With a limit of 4, "int[] styleable Foo { 0x1, 0x2 }" keeps the whole array in f[3];
        // lines with fewer than four fields are ignored.
        Map<String, String> map = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) map.put(f[1] + " " + f[2], f[3].trim());
        }
        return map;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        Files.createDirectories(dest);
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zf.entries())) {
                // Native libraries under jni/ are not extracted.
                if (e.getName().startsWith("jni/")) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // Entries whose normalised path would leave dest, such as names with "../", are
                // skipped.
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zf.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** classes.jar and libs/*.jar of an unpacked AAR into the class output directory. */
    static void extractJars(Path aarDir, Path classesDir) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar comes first, then libs jars in sorted order; a later jar overwrites
        // same-named files, including those from earlier AARs.
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        if (Files.isDirectory(aarDir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                ZipEntry e;
                while ((e = zin.getNextEntry()) != null) {
                    String n = e.getName();
                    // Skips folders, the jar manifest, signature files directly in META-INF (for
                    // example "META-INF/CERT.SF") and module-info; other META-INF files are
                    // copied.
                    if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                            || n.endsWith("module-info.class")) continue;
                    Path out = classesDir.resolve(n).normalize();
                    // Same check as in unzip: an entry resolving outside classesDir is skipped.
                    if (!out.startsWith(classesDir)) continue;
                    Files.createDirectories(out.getParent());
                    // Reads only up to the end of the current entry, since ZipInputStream stops
                    // there.
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Returns true only when the file was written; equal content leaves it and its time stamp
     * untouched.
     */
    static boolean writeIfChanged(Path target, String content) throws IOException {
        if (Files.exists(target) && Files.readString(target).equals(content)) return false;
        Files.createDirectories(target.getParent());
        Files.writeString(target, content);
        return true;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so each folder is empty when
            // deleted; an IOException leaves the lambda wrapped as UncheckedIOException.
            s.sorted(Comparator.reverseOrder()).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
