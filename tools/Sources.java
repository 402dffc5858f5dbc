// Copies the first-commit sources that the build compiles into target/generated-sources/app.
// The list (build-sources.txt) holds one path a line, relative to src/main/java: a folder takes every
// .java/.kt file below it, a file itself; a line starting with '-' leaves that path out again; '#' starts a comment.
// Run by exec-maven-plugin in generate-sources: java tools/Sources.java LIST SRC OUT
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[1]), out = Paths.get(args[2]);
        Set<Path> files = new TreeSet<>();
        for (String raw : Files.readAllLines(Paths.get(args[0]))) {
            String line = raw.replaceFirst("#.*", "").trim();
            if (line.isEmpty()) continue;
            boolean drop = line.startsWith("-");
            Path p = src.resolve(line.substring(drop ? 1 : 0).trim());
            if (!Files.exists(p)) throw new NoSuchFileException(p + " (listed in " + args[0] + ")");
            List<Path> found;
            try (Stream<Path> s = Files.walk(p)) {
                found = s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).collect(Collectors.toList());
            }
            if (drop) files.removeAll(found); else files.addAll(found);
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
            }
        }
        for (Path f : files) {
            Path to = out.resolve(src.relativize(f));
            Files.createDirectories(to.getParent());
            Files.copy(f, to, StandardCopyOption.COPY_ATTRIBUTES);
        }
        System.out.println("[sources] " + files.size() + " files from " + args[0]);
    }
}
