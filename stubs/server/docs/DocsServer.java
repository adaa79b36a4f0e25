package docs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the document servers that the code's URLs name (docs.google.com exports and
 * docs.example): HTTPS on 127.0.0.1:443 serving the files of stubs/docs by document id. The JVM
 * reaches it through the hosts file stubs/hosts and trusts it through stubs/docs.p12 (see pom.xml).
 * ".../d/ID/export?format=txt" and ".../document/ID/export" serve stubs/docs/ID.txt; a path whose
 * last part names a file, such as ".../document/wall1.png", serves that file; anything else is 404.
 */
public class DocsServer implements HttpHandler {

    private static final File DOCS = new File("stubs/docs");
    private static final String PASSWORD = "docsstub";

    /**
     * Starts the server in a JVM of its own (Robolectric's security providers break the JDK's TLS
     * server in the app's JVM), unless one is already listening; it ends with the caller.
     */
    public static synchronized void start() throws Exception {
        if (listening()) {
            return;
        }
        final Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", "target/test-classes", DocsServer.class.getName())
                .redirectOutput(ProcessBuilder.Redirect.INHERIT)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 200 && !listening(); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Serves until its standard input closes, that is until the JVM that started it ends.
     */
    public static void main(String[] args) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/docs.p12")) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", new DocsServer());
        server.start();
        while (System.in.read() != -1) {
        }
        System.exit(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/export$", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        File file = new File(DOCS, name.contains(".") ? name : name + ".txt");
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
