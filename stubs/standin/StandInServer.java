package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one local stand-in server for the app's outside hosts (no outside host is reached from here).
 * It listens on 127.0.0.1 only, on the port of the system property standin.port (default 8765),
 * and stands in for:
 * - the asset CDN and the thumbnails host (FileDownloader's asset base, R.string.s3url): GET and
 *   HEAD answer the file at the request's path, looked up first among the uploads, then in the
 *   CDN folder (system property standin.cdn, default stubs/cdn); a missing file is a 404;
 * - S3 uploads (the stand-in TransferUtility, or any S3 PUT): PUT or POST stores the request body
 *   at the request's path in the uploads folder (system property standin.uploads, default
 *   target/standin-uploads), so that a later GET of the same path answers it; the answer carries
 *   the body's MD5 as its ETag, as S3's does;
 * - the AI image services of the AI screens, under api/v6/ (see AiServices);
 * - the AWS core's Cognito, STS and S3 endpoints (see pointAwsAtServer), so S3Utils' credentials
 *   refresh never reaches Amazon.
 * Each connection serves one request ("Connection: close"), so no client keeps a connection to a
 * server that a test has stopped since.
 * Start it from a test with start() and stop(), or from the command line:
 *   java -cp target/classes standin.StandInServer [port]
 */
public final class StandInServer {
    public static final String PORT_PROPERTY = "standin.port";
    public static final String CDN_PROPERTY = "standin.cdn";
    public static final String UPLOADS_PROPERTY = "standin.uploads";
    public static final int DEFAULT_PORT = 8765;
    /** The AWS core's setting for the file it reads the regions' service endpoints from. */
    public static final String AWS_REGIONS_PROPERTY = "com.amazonaws.regions.RegionUtils.fileOverride";

    private static HttpServer server;
    private static ExecutorService executor;

    private StandInServer() {
    }

    /** The port setting: the system property standin.port, else 8765. */
    public static int port() {
        return Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
    }

    /** The server's address for the port setting, ending in "/". */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static File cdnFolder() {
        return new File(System.getProperty(CDN_PROPERTY, "stubs/cdn"));
    }

    public static File uploadsFolder() {
        return new File(System.getProperty(UPLOADS_PROPERTY, "target/standin-uploads"));
    }

    /** Starts the server on the port setting unless it is running; returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
            created.createContext("/", StandInServer::handle);
            executor = Executors.newFixedThreadPool(4);
            created.setExecutor(executor);
            created.start();
            server = created;
            pointAwsAtServer();
        }
        return baseUrl();
    }

    /**
     * S3Utils refreshes Cognito credentials for its transfer client (the served AWS core's
     * CognitoCachingCredentialsProvider). So that this never reaches Amazon's hosts, the AWS core is
     * given a regions file (unless one is set already) in which the Cognito, STS and S3 endpoints of
     * the app's region, us-east-2, are this server. The core speaks HTTPS to them, which this plain
     * HTTP server refuses, so the refresh fails here; the S3 stand-in uploads without credentials.
     */
    private static void pointAwsAtServer() throws IOException {
        if (System.getProperty(AWS_REGIONS_PROPERTY) != null) {
            return;
        }
        File folder = uploadsFolder();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        StringBuilder xml = new StringBuilder("<XmlFile><Regions><Region><Name>us-east-2</Name><Domain>amazonaws.com</Domain>");
        for (String service : new String[]{"cognito-identity", "cognito-idp", "sts", "s3"}) {
            xml.append("<Endpoint><ServiceName>").append(service).append("</ServiceName><Http>true</Http><Https>true</Https>")
                    .append("<Hostname>127.0.0.1:").append(port()).append("</Hostname></Endpoint>");
        }
        xml.append("</Region></Regions></XmlFile>\n");
        File file = new File(folder, "aws-regions.xml");
        Files.write(file.toPath(), xml.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        System.setProperty(AWS_REGIONS_PROPERTY, file.getAbsolutePath());
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 0) {
            System.setProperty(PORT_PROPERTY, args[0]);
        }
        String url = start();
        System.out.println("Stand-in server at " + url);
        System.out.println("  files from " + cdnFolder().getAbsolutePath());
        System.out.println("  uploads to " + uploadsFolder().getAbsolutePath());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getResponseHeaders().set("Connection", "close");
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String relative = relativePath(path);
            if (relative == null) {
                answer(exchange, 400, "Bad path: " + path);
                return;
            }
            if (AiServices.handles(relative)) {
                AiServices.handle(exchange, relative);
                return;
            }
            switch (method) {
                case "GET":
                case "HEAD":
                    serve(exchange, relative, method.equals("HEAD"));
                    break;
                case "PUT":
                case "POST":
                    store(exchange, relative);
                    break;
                default:
                    answer(exchange, 405, "Method not allowed: " + method);
            }
        } finally {
            exchange.close();
        }
    }

    /** The path below the root without its leading "/", or null if it leaves the root or names none. */
    static String relativePath(String path) {
        if (path == null) {
            return null;
        }
        StringBuilder relative = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..") || part.indexOf('\\') >= 0) {
                return null;
            }
            if (relative.length() > 0) {
                relative.append('/');
            }
            relative.append(part);
        }
        return relative.length() == 0 ? null : relative.toString();
    }

    private static void serve(HttpExchange exchange, String relative, boolean headOnly) throws IOException {
        File file = new File(uploadsFolder(), relative);
        if (!file.isFile()) {
            file = new File(cdnFolder(), relative);
        }
        if (!file.isFile()) {
            answer(exchange, 404, "Not found: /" + relative);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        if (headOnly) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (InputStream in = new FileInputStream(file); OutputStream out = exchange.getResponseBody()) {
            in.transferTo(out);
        }
    }

    private static void store(HttpExchange exchange, String relative) throws IOException {
        File target = new File(uploadsFolder(), relative);
        File folder = target.getParentFile();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            answer(exchange, 500, "Cannot create " + folder);
            return;
        }
        File partial = new File(folder, target.getName() + ".part");
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        try (InputStream in = exchange.getRequestBody(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                md5.update(buffer, 0, read);
            }
        }
        Files.move(partial.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        StringBuilder etag = new StringBuilder("\"");
        for (byte b : md5.digest()) {
            etag.append(String.format("%02x", b));
        }
        exchange.getResponseHeaders().set("ETag", etag.append('"').toString());
        exchange.sendResponseHeaders(200, -1);
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = (text + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
