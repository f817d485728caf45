/*
 * Stand-in for the shop's PriceReaderApi server, which can't be had here. It answers the paths
 * that the app's ApiUrl builds, from the data files in stubs/server/data, read again for each
 * request. Start it from the project's root with the port to listen on (see README.md):
 *   mvn -q test-compile exec:java -Dport=8080
 */
package pricereaderapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class PriceReaderApiServer {
    private static final String ROOT = "/PriceReaderApi/";
    private static final String LOGO = "logo.png";

    private final HttpServer server;
    private final Path data;

    /** Listens on port (0 takes a free one) and answers from the files in data. */
    public PriceReaderApiServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        PriceReaderApiServer server = new PriceReaderApiServer(Integer.parseInt(args[0]), data);
        System.out.println("PriceReaderApi answers on port " + server.getPort() + " from " + data);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(ROOT.length()).split("/");
        String type = "application/json; charset=utf-8";
        JsonElement json = null;
        byte[] body = null;
        if (path.length == 3 && path[0].equals("products") && path[1].equals("function")) {
            json = findProduct(path[2], true);
        } else if (path.length == 3 && path[0].equals("products") && path[1].equals("reference")) {
            json = findProduct(path[2], false);
        } else if (path.length == 2 && path[0].equals("response")) {
            json = findCustomer(path[1]);
        } else if (path.length == 2 && path[0].equals("settings") && path[1].equals("all")) {
            json = read("settings.json");
        } else if (path.length == 2 && path[0].equals("adverts") && path[1].equals("all")) {
            json = adverts();
        } else if (path.length == 2 && path[0].equals("publicidad")) {
            Path file = data.resolve("publicidad").resolve(path[1]);
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = path[1].endsWith(".png") ? "image/png" : "video/mp4";
            }
        }
        if (json != null) {
            body = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The product with that reference, or, with anyCode, that barcode or a unit of that barcode. */
    private JsonElement findProduct(String code, boolean anyCode) throws IOException {
        for (JsonElement element : read("products.json").getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            if (code.equals(text(product, "product_reference"))) {
                return product;
            }
            if (anyCode && code.equals(text(product, "product_barcode"))) {
                return product;
            }
            if (anyCode && product.has("units")) {
                for (JsonElement unit : product.getAsJsonArray("units")) {
                    if (code.equals(text(unit.getAsJsonObject(), "unit_barcode"))) {
                        return product;
                    }
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    /** error 0 with the card's customer and points, or error 1 and a message for an unknown card. */
    private JsonObject findCustomer(String card) throws IOException {
        for (JsonElement element : read("customers.json").getAsJsonArray()) {
            JsonObject customer = element.getAsJsonObject();
            if (card.equals(text(customer, "loyalty_card_code"))) {
                JsonObject answer = customer.deepCopy();
                answer.addProperty("error", 0);
                return answer;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 1);
        answer.addProperty("error_message", "La tarjeta " + card + " no está registrada.");
        return answer;
    }

    /** One advert for each file under publicidad/ but the logo, by name. */
    private JsonArray adverts() throws IOException {
        JsonArray adverts = new JsonArray();
        try (Stream<Path> files = Files.list(data.resolve("publicidad"))) {
            files.map(file -> file.getFileName().toString()).filter(name -> !name.equals(LOGO)).sorted()
                    .forEach(name -> {
                        JsonObject advert = new JsonObject();
                        advert.addProperty("advert_name", name);
                        adverts.add(advert);
                    });
        }
        return adverts;
    }

    private JsonElement read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(file), StandardCharsets.UTF_8));
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsString() : null;
    }
}
