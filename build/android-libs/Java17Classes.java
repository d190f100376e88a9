import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Marks the class files under the given folder that declare a Java version above 17 as Java 17 class files
 * (flexible-adapter 5.1.0 ships Java 21 class files that use nothing newer), so that javac 17 reads them and
 * the Java 17 JVM that runs the tests loads them.
 */
public class Java17Classes {
    public static void main(String[] args) throws IOException {
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                try (RandomAccessFile f = new RandomAccessFile(p.toFile(), "rw")) {
                    f.seek(6);
                    if (f.readUnsignedShort() > 61) {
                        f.seek(6);
                        f.writeShort(61);
                    }
                }
            }
        }
    }
}
