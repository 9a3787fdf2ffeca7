// Stand-in for the weather service (not reachable here): a small local HTTP server that answers
// the current-weather call, GET <path>?q=<place>, from the places in stubs/weather/places.csv, in
// the service's JSON shape. "auto:ip" is this machine's own place, the file's first row; an
// unknown place gets a 400 error.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

public class WeatherServer {
    public static final Path PLACES = Paths.get("stubs", "weather", "places.csv");

    public final HttpServer server;
    public final List<String> places;

    public WeatherServer(int port) throws IOException {
        places = Files.readAllLines(PLACES, StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The URL to point the app's weather_url setting at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/current.json";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        // Unlike the real service, parameters are not split: everything after a leading q= is the
        // place, so q=Oslo&key=x matches no row.
        String place = query != null && query.startsWith("q=") ? URLDecoder.decode(query.substring(2), "UTF-8") : "";
        String[] row = find(place);
        String body;
        int status = 200;
        if (row == null) {
            status = 400;
            body = "{\"error\":{\"code\":1006,\"message\":\"No matching location found.\"}}";
        } else {
            double tempC = Double.parseDouble(row[2]), feelsC = Double.parseDouble(row[3]);
            body = String.format(Locale.US, "{\"location\":{\"name\":\"%s\",\"tz_id\":\"%s\"},\"current\":{\"temp_c\":%.1f,"
                    + "\"temp_f\":%.1f,\"feelslike_c\":%.1f,\"feelslike_f\":%.1f,\"condition\":{\"text\":\"%s\","
                    + "\"icon\":\"//127.0.0.1:%d/icons/%s.png\",\"code\":%s}}}", row[0], row[1], tempC, tempC * 9 / 5 + 32,
                    feelsC, feelsC * 9 / 5 + 32, row[4], server.getAddress().getPort(), row[5], row[5]);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String[] find(String place) {
        if (place.equals("auto:ip")) return places.get(1).split(",");
        for (String line : places.subList(1, places.size())) {
            String[] row = line.split(",");
            if (row[0].equalsIgnoreCase(place.trim())) return row;
        }
        return null;
    }
}
