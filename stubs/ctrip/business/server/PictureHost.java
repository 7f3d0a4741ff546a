// Stand-in for the travel company's picture host (not available here): it serves over HTTP, on this
// machine (127.0.0.1, a free port the system gives when the first picture is put on it), the pictures
// put on it, each a plain placeholder picture of the size asked, in the format its path names (.jpg,
// .png). A path nothing was put at gets 404. The server stand-in puts a scenic map's picture on it,
// the hotel, room and review photos it hands out, each at the path of its address in hotel-data.json,
// the new-customer coupon layer's header and separator, and the red packet's icon.
package ctrip.business.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class PictureHost {

    private static final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private static HttpServer server;

    private PictureHost() {
    }

    /** puts a plain picture of the size at the path (one starting with /); its address on this host */
    public static synchronized String put(String path, int width, int height) {
        try {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", PictureHost::serve);
                server.start();
            }
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D canvas = picture.createGraphics();
            canvas.setColor(new Color(0xE8F0E0));
            canvas.fillRect(0, 0, width, height);
            canvas.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(picture, path.substring(path.lastIndexOf('.') + 1), bytes);
            pictures.put(path, bytes.toByteArray());
            return addressOf(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** a photo that the data file names by an address of the travel company's picture host: its address on this host (put there once) */
    public static synchronized String photo(String address) {
        if (address == null || address.isEmpty()) {
            return address;
        }
        String path = URI.create(address).getPath();
        return pictures.containsKey(path) ? addressOf(path) : put(path, 640, 480);
    }

    /** the address of the path on this host (started by a first put) */
    static String addressOf(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] picture = pictures.get(path);
        if (picture == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(path));
            exchange.sendResponseHeaders(200, picture.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(picture);
            }
        }
        exchange.close();
    }
}
