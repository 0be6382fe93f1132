// Build step of pom.xml (run with `java build/AndroidRes.java <target dir> <android-all jar>`): stands in
// for the Android Gradle plugin's resource work, which Maven has no plug-in for. It unpacks the AARs,
// rewrites their res/ into what Debian's aapt (v1) reads, pins the given R.java ids through a
// public.xml, runs aapt, writes each library's R class with the final ids, checks the given R ids and
// writes the test configuration that Robolectric reads.
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static: target is set at the start of main, and styleNames is filled while the
 * class initialises, before main runs. Both SRC and styleNames use relative paths, so the step
 * must run from the project root.
 */
public class AndroidRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Path SRC = Paths.get("src/main");
    /**
     * Checked-in R sources: givenIds reads their ids, writePublic pins them, checkGiven compares
     * them, and main generates no R for their packages.
     */
    static final String[] GIVEN_R = {"com/belmenix/R.java", "androidx/recyclerview/R.java"};
    static Path target;

    public static void main(String[] args) throws Exception {
        // args[0] is the build output directory and args[1] the android-all jar that
        // newerFramework reads real framework ids from.
        target = Paths.get(args[0]);
        Path classes = target.resolve("classes"), aarDir = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        // Maps each unpack directory to its manifest package, in unpack order, so the first AAR
        // with a given package is the one that writes its R.
        Map<Path, String> packages = new LinkedHashMap<>();
        // Runtime AARs go first so the test pass can tell which AARs were already handled.
        for (String scope : new String[]{"aars", "test-aars"}) {
            Path from = target.resolve(scope);
            if (!Files.isDirectory(from)) continue;
            Path into = scope.equals("aars") ? classes : target.resolve("test-classes");
            for (Path aar : list(from)) {
                // A test AAR that is also a runtime AAR is skipped entirely, so it is unpacked and
                // recorded only once.
                if (into != classes && Files.exists(target.resolve("aars").resolve(aar.getFileName()))) continue;
                // For example, lib-1.2.aar unpacks to target/aar/lib-1.2.
                Path out = aarDir.resolve(aar.getFileName().toString().replace(".aar", ""));
                unzip(aar, out);
                for (Path jar : jars(out)) unzip(jar, into);
                Path res = out.resolve("res");
                // Only runtime AAR resources are rewritten and handed to aapt. Test AARs still
                // record their package below, so they can get an R class built from the final
                // table.
                if (scope.equals("aars") && Files.isDirectory(res)) {
                    rewriteRes(res);
                    resDirs.add(res);
                }
                packages.put(out, manifestPackage(out.resolve("AndroidManifest.xml")));
            }
        }
        Path gen = target.resolve("generated-res"), values = gen.resolve("values");
        Files.createDirectories(values);
        // The given ids must be read before writePublic, which pins them.
        Map<String, Integer> given = givenIds();
        // Runs after rewriteRes, so the scan sees expanded macros; the returned apk is the second
        // -I below.
        Path extraFramework = newerFramework(resDirs, args[1]);
        writePublic(given, resDirs, values);

        Path rDir = target.resolve("aapt-r"), symbols = target.resolve("aapt-symbols");
        Files.createDirectories(rDir);
        Files.createDirectories(symbols);
        Path apk = target.resolve("resources.ap_");
        // -m puts R.java under package directories in -J, and --auto-add-overlay lets later -S
        // directories add resources as well as override them. The app res comes first, so it takes
        // precedence over the generated and library directories.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", SRC.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-I", extraFramework.toString(),
                "-S", SRC.resolve("res").toString(), "-S", gen.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // --output-text-symbols writes R.txt into the symbols directory, which is the table read
        // next.
        cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        run(cmd);

        Map<String, String> table = new LinkedHashMap<>();
        // Each R.txt line is 'type class name value'; the split limit of 4 keeps array values such
        // as '{ 0x7f010001, 0x7f010002 }' whole. 'int string app_name 0x7f0b0001' becomes key
        // 'string app_name' with value '0x7f0b0001'.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            table.put(p[1] + " " + p[2], p[3]);
        }
        // Fails the build if aapt gave any given id a different value.
        checkGiven(given, table);
        Path genSrc = target.resolve("generated-sources/r");
        // Seeded with the packages that have a checked-in R, so none is generated for them. add
        // returns false for a repeat, so each package gets at most one R.
        Set<String> done = new HashSet<>(List.of("com.belmenix", "androidx.recyclerview"));
        for (Map.Entry<Path, String> e : packages.entrySet()) {
            Path txt = e.getKey().resolve("R.txt");
            // AARs without a manifest package or without an R.txt get no R class.
            if (e.getValue() != null && Files.exists(txt) && done.add(e.getValue())) writeR(e.getValue(), txt, table, genSrc);
        }
        // The manifest here is the app's own, not a merged one, and the resource apk is the aapt
        // output written above.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + SRC.resolve("AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + apk.toAbsolutePath() + "\nandroid_custom_package=com.belmenix\n");
    }

    // aapt v1 lacks some aapt2 syntax used by the libraries' resources.
    static void rewriteRes(Path res) throws IOException {
        // Macros from every XML file of this res directory are collected before any file is
        // changed, so a reference can use a macro defined in another file.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String x = Files.readString(f), y = x;
            // Definitions are removed once every file has been read.
            y = y.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Up to five passes expand macros whose values name other macros. An unknown macro is
            // put back unchanged, so it can still be present after the fifth pass.
            for (int i = 0; i < 5 && y.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(y);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                y = sb.toString();
            }
            // For example, <id name="a"/> becomes <item type="id" name="a"/>, a format on an
            // android: attr is dropped, <dimen name="w">50%</dimen> becomes a dimen item of
            // fraction format, and any android:lStar attribute is removed.
            y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                 .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                 .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                 .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                 .replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>")
                 .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // In layout directories "@id/title" becomes "@+id/title", so the id is declared where
            // it is used, and writePublic later finds it and lists it in ids.xml.
            if (f.getParent().getFileName().toString().startsWith("layout")) y = y.replace("\"@id/", "\"@+id/");
            // Only files that changed are written back.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    // Debian's framework-res is API 29: newer framework attributes and colours that the libraries use
    // go into a small second framework apk, with their real ids read from android-all.
    static Path newerFramework(List<Path> resDirs, String androidAll) throws Exception {
        // Holds framework names as 'type/name', taken from the 'spec resource' lines of aapt's
        // dump of framework-res.
        Set<String> known = new HashSet<>();
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Matcher line = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/([\\w.]+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (line.find()) known.add(line.group(1) + "/" + line.group(2));
        Set<String> wanted = new TreeSet<>();
        // Group 1 is the type of an @android:type/ reference. The ?android:, name="android: and
        // android: attribute forms leave it null and count as attr; '?android:attr/colorAccent'
        // gives 'attr/colorAccent'.
        Pattern ref = Pattern.compile("(?:@android:(color|attr|dimen|style)/|\\?android:(?:attr/)?|name=\"android:|\\sandroid:)([A-Za-z0-9_.]+)");
        // Scans the library res directories and the app manifest, but not the app's own res.
        List<Path> scanned = new ArrayList<>(resDirs);
        scanned.add(SRC.resolve("AndroidManifest.xml"));
        for (Path res : scanned) try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = ref.matcher(Files.readString(f));
                while (m.find()) {
                    String type = m.group(1) == null ? "attr" : m.group(1);
                    // Only names absent from framework-res are wanted; the TreeSet drops repeats
                    // and keeps the output sorted.
                    if (!known.contains(type + "/" + m.group(2))) wanted.add(type + "/" + m.group(2));
                }
            }
        }
        Path dir = target.resolve("newer-framework"), values = dir.resolve("res/values");
        Files.createDirectories(values);
        StringBuilder defs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent means android.R can only resolve from the android-all jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String w : wanted) {
                String[] tn = w.split("/");
                Field f;
                // R fields use underscores for dots, so style Theme.Material is looked up as
                // Theme_Material. Names that android-all lacks are skipped.
                try { f = cl.loadClass("android.R$" + tn[0]).getField(tn[1].replace('.', '_')); } catch (ReflectiveOperationException e) { continue; }
                int id = f.getInt(null);
                // Placeholder definitions give aapt something to compile under each name; the id
                // comes from public.xml.
                defs.append(switch (tn[0]) {
                    case "attr" -> "<attr name=\"" + tn[1] + "\" format=\"reference|color|dimension|float|integer|string|boolean\"/>\n";
                    case "color" -> "<color name=\"" + tn[1] + "\">#ff808080</color>\n";
                    case "dimen" -> "<dimen name=\"" + tn[1] + "\">0dp</dimen>\n";
                    default -> "<style name=\"" + tn[1] + "\"/>\n";
                });
                // The android-all id is printed as eight hex digits, e.g. 0x01010000.
                pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], id));
            }
        }
        Files.writeString(values.resolve("values.xml"), defs + "</resources>\n");
        Files.writeString(values.resolve("public.xml"), pub + "</resources>\n");
        // Package "android" lets @android: references match this apk when it is passed with -I.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = target.resolve("newer-framework.apk");
        // -x has aapt build non-application ids, matching the framework-style ids pinned in
        // public.xml.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static Map<String, Integer> givenIds() throws IOException {
        Map<String, Integer> ids = new LinkedHashMap<>();
        // Only decimal ints match the field pattern. For example, 'public static int title =
        // 2131230900;' under class id gives key 'id title'.
        Pattern cls = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("static int (\\w+) = (-?\\d+);");
        // A later file overwrites a repeated key but keeps its first position.
        for (String r : GIVEN_R) {
            String type = null;
            for (String line : Files.readAllLines(SRC.resolve("java").resolve(r))) {
                Matcher c = cls.matcher(line), f = field.matcher(line);
                if (c.find()) type = c.group(1);
                else if (f.find() && !type.equals("styleable")) ids.put(type + " " + f.group(1), Integer.parseInt(f.group(2)));
            }
        }
        return ids;
    }

    // Pins the given ids of the resources that exist; other types get free type ids, and 0x01 stays
    // empty (aapt v1 wants attr or nothing there).
    static void writePublic(Map<String, Integer> given, List<Path> resDirs, Path values) throws IOException {
        // Keys are 'type name' in R form, matching the keys of the given ids.
        Set<String> present = new HashSet<>(), layoutIds = new TreeSet<>();
        List<Path> all = new ArrayList<>(resDirs);
        all.add(SRC.resolve("res"));
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        Map<String, String> firstOfType = new TreeMap<>();
        for (Path res : all) try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // 'drawable-hdpi/ic_play.9.png' counts as type drawable, name ic_play.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String name = f.getFileName().toString().replaceAll("\\..*", "");
                // Every file outside values is a file resource of its directory's type.
                // firstOfType keeps the first name met, and library directories are walked before
                // the app's.
                if (!dir.equals("values")) { present.add(dir + " " + name); firstOfType.putIfAbsent(dir, name); }
                if (!f.toString().endsWith(".xml")) continue;
                String text = Files.readString(f);
                Matcher m = newId.matcher(text);
                // Any @+id in any XML file makes that id present and puts it in ids.xml.
                while (m.find()) { present.add("id " + m.group(1)); layoutIds.add(m.group(1)); }
                if (!dir.equals("values")) continue;
                m = Pattern.compile("<(item|attr|bool|color|dimen|fraction|integer|string-array|integer-array|array|string|style|plurals|declare-styleable|drawable)[\\s>/]([^>]*)>").matcher(text);
                while (m.find()) {
                    Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(m.group(2)), t = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(2));
                    if (!n.find()) continue;
                    // An item takes its type attribute and is dropped if it has none; string-array
                    // and integer-array fold into array.
                    String type = m.group(1).equals("item") ? (t.find() ? t.group(1) : null) : m.group(1).replaceAll(".*-array", "array");
                    if (type == null || type.equals("declare-styleable")) continue;
                    String nm = n.group(1);
                    if (nm.startsWith("android:")) continue;
                    // Dots become underscores, so 'style Theme.App' matches the R key 'style
                    // Theme_App'.
                    present.add(type + " " + nm.replace('.', '_'));
                    firstOfType.putIfAbsent(type, nm);
                }
            }
        }
        StringBuilder sb = new StringBuilder("<resources>\n");
        Map<String, Integer> typeIds = new HashMap<>();
        Set<String> pinned = new HashSet<>();
        for (Map.Entry<String, Integer> e : given.entrySet()) {
            String[] tn = e.getKey().split(" ");
            // Each given type records its type byte even when none of its resources exist;
            // 0x7f0b0001 gives 0x0b.
            typeIds.putIfAbsent(tn[0], (e.getValue() >> 16) & 0xff);
            if (!present.contains(e.getKey())) continue;
            pinned.add(tn[0]);
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], originalName(tn[0], tn[1]), e.getValue()));
        }
        // Free type bytes are searched upward from 2, skipping any byte a given type already uses.
        int next = 2;
        // firstOfType is sorted, so new types get their bytes in alphabetical order, and get the
        // same bytes on every run.
        for (Map.Entry<String, String> e : firstOfType.entrySet()) {
            if (pinned.contains(e.getKey())) continue;
            Integer type = typeIds.get(e.getKey());
            if (type == null) {
                while (typeIds.containsValue(next)) next++;
                typeIds.put(e.getKey(), type = next);
            }
            // One public entry at entry 0 fixes an unpinned type's byte. With bytes 2 to 0x0b
            // taken by given types, the first new type gets 0x0c, so its first name becomes
            // 0x7f0c0000.
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", e.getKey(), e.getValue(), type));
        }
        Files.writeString(values.resolve("public.xml"), sb + "</resources>\n");
        // aapt v1 wants a public id defined in values, not only as @+id in a layout.
        Files.writeString(values.resolve("ids.xml"), layoutIds.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n")
                .collect(Collectors.joining("", "<resources>\n", "</resources>\n")));
    }

    // Style names use dots in res but underscores in R.
    static String originalName(String type, String name) {
        // 'Theme_App' goes back to 'Theme.App' when the app's res declares that style; other types
        // and unknown names pass through unchanged.
        return type.equals("style") ? styleNames.getOrDefault(name, name) : name;
    }
    /**
     * Filled from the app's res only, keyed by the underscore form.
     */
    static final Map<String, String> styleNames = new HashMap<>();
    static {
        try (Stream<Path> s = Files.walk(SRC.resolve("res"))) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = Pattern.compile("<style name=\"([^\"]+)\"").matcher(Files.readString(f));
                while (m.find()) styleNames.put(m.group(1).replace('.', '_'), m.group(1));
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static void checkGiven(Map<String, Integer> given, Map<String, String> table) {
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : given.entrySet()) {
            // Given ids that aapt did not emit are not checked. Integer.decode reads R.txt's hex;
            // a mismatch is reported as, e.g., 'string app_name given 0x7f0b0002, aapt
            // 0x7f0b0001'.
            String v = table.get(e.getKey());
            if (v != null && Integer.decode(v).intValue() != e.getValue()) wrong.add(e.getKey() + " given 0x" + Integer.toHexString(e.getValue()) + ", aapt " + v);
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("aapt ids differ from the given R.java:\n" + String.join("\n", wrong));
    }

    static void writeR(String pkg, Path txt, Map<String, String> table, Path genSrc) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        // The library's R.txt decides which names its R has; the values come from the final table,
        // so they match the built apk.
        for (String line : Files.readAllLines(txt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String v = table.get(p[1] + " " + p[2]);
            if (v == null) continue;
            // An array value '{ 1, 2 }' becomes 'new int[] { 1, 2 }'. Fields are not final, as
            // with --non-constant-id.
            String decl = p[0].equals("int[]") ? "int[] " + p[2] + " = " + v.replace("{", "new int[] {") : "int " + p[2] + " = " + v;
            classes.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ").append(decl).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // Nested classes come out sorted by type.
        classes.forEach((k, v) -> sb.append("  public static final class ").append(k).append(" {\n").append(v).append("  }\n"));
        // Package a.b.c is written to a/b/c/R.java under genSrc.
        Path out = genSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb + "}\n");
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Returns the first package attribute in the file, or null when the file or the attribute
        // is missing.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<Path> list(Path dir) throws IOException {
        // Sorted, so the unpack order, and which copy of a file wins, is the same on every run.
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static List<Path> jars(Path aar) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar comes first, then the libs jars in sorted order.
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        if (Files.isDirectory(aar.resolve("libs"))) jars.addAll(list(aar.resolve("libs")));
        return jars;
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // MANIFEST.MF and signature files are left out of the shared output; directories
                // are created from the file paths.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                Path out = into.resolve(n).normalize();
                Files.createDirectories(out.getParent());
                // A later entry replaces an earlier file at the same path.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Output goes to the build's console. A non-zero exit fails with the command's first two
        // words, e.g. 'failed: aapt package'.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }
}
