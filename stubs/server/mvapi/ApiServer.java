/*
 * Stand-in for the video API server and the Youku-style playlist service, which can't be had
 * here: a small HTTP server on 127.0.0.1 that answers every address the app's Urls builds from a
 * catalog data file (catalog.json beside it, or one a test hands in). It lists by category and
 * keyword in pages, looks ids up, and answers 404 where the catalog has nothing.
 */
package mvapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ApiServer {
    /** The catalog file's shape. */
    public static final class Catalog {
        public List<Category> categories = new ArrayList<>();
        public List<String> home = new ArrayList<>();
        public List<String> keywords = new ArrayList<>();
        public List<Video> videos = new ArrayList<>();
    }

    public static final class Category {
        public String id;
        public String name;
    }

    public static final class Video {
        public String id;
        public String name;
        public String category;
        public String duration;
        public String score;
        public String scene;
        /** "direct", or "youku" for a source resolved through the playlist service. */
        public String source;
        public List<String> related = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();

    private final Catalog catalog;
    private final HttpServer server;

    private ApiServer(Catalog catalog) throws IOException {
        this.catalog = catalog;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server over the catalog.json shipped beside this class. */
    public static ApiServer start() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalog.json")) {
            return start(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalog.class));
        }
    }

    public static ApiServer start(Catalog catalog) throws IOException {
        return new ApiServer(catalog);
    }

    public void stop() {
        server.stop(0);
    }

    /** The API's base address, for the app's api_base_url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The playlist service's address, for the app's playlist_url setting. */
    public String playlistUrl() {
        return baseUrl() + "youku/VideoIDS/";
    }

    /** The stream address the server hands out for a video. */
    public String streamUrl(String videoId) {
        Video video = video(videoId);
        return baseUrl() + "media/" + video.source + "/" + video.id + ".mp4";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/img/")) {
            try (InputStream in = ApiServer.class.getResourceAsStream("poster.png")) {
                body = in.readAllBytes();
            }
        } else {
            Object answer = path.startsWith("/youku/VideoIDS/")
                    ? playlist(path.substring("/youku/VideoIDS/".length()).split("/")[0])
                    : api(query(exchange.getRequestURI().getRawQuery()));
            body = answer == null ? null : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(key, URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private Object api(Map<String, String> q) {
        String call = q.getOrDefault("urlparam", "");
        switch (call) {
            case "together/tv/type": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Category c : catalog.categories) {
                    list.add(item("id", c.id, "name", c.name, "picture", picture(c.id)));
                }
                return list;
            }
            case "together/tv/home": {
                List<Map<String, String>> list = new ArrayList<>();
                for (String id : catalog.home) {
                    list.add(listItem(video(id)));
                }
                return list;
            }
            case "search/index/keys": {
                List<Map<String, String>> list = new ArrayList<>();
                for (String keyword : catalog.keywords) {
                    list.add(item("value", keyword));
                }
                return list;
            }
            case "together/tv/lists1": {
                List<Video> found = new ArrayList<>();
                for (Video v : catalog.videos) {
                    if (v.category.equals(q.get("type"))) {
                        found.add(v);
                    }
                }
                return page(found, q);
            }
            case "search/index/index1": {
                String keyword = q.getOrDefault("info", "").trim().toLowerCase(Locale.ROOT);
                List<Video> found = new ArrayList<>();
                for (Video v : catalog.videos) {
                    if (!keyword.isEmpty() && v.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                        found.add(v);
                    }
                }
                return page(found, q);
            }
            case "together/tv/video":
                return detail(video(q.get("id")));
            case "together/tv/getsrcid": {
                Video video = videoOfScene(q.get("vid"));
                return video == null ? null : item("type", video.source, "src_vid", "yk" + video.id);
            }
            case "together/tv/video1":
                return address(q);
            default:
                return null;
        }
    }

    /** A page of 40 (or pagecount) from page 1 on: the page's items and the count of all. */
    private Map<String, Object> page(List<Video> found, Map<String, String> q) {
        int size = Integer.parseInt(q.getOrDefault("pagecount", "40"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            list.add(listItem(found.get(i)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", found.size());
        answer.put("list", list);
        return answer;
    }

    private Map<String, Object> detail(Video video) {
        if (video == null) {
            return null;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", video.name);
        info.put("picture", picture(video.id));
        info.put("duration", video.duration);
        info.put("score", video.score);
        List<Map<String, String>> relative = new ArrayList<>();
        for (String id : video.related) {
            relative.add(listItem(video(id)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("info", info);
        answer.put("scene_to_id", Collections.singletonMap(video.scene,
                Collections.singletonMap("0", item("id", sceneId(video)))));
        answer.put("relative", relative);
        return answer;
    }

    /** {ip, ep} for a Youku-style source id; ep is what the address call checks. */
    private Object playlist(String srcVid) {
        Video video = srcVid.startsWith("yk") ? video(srcVid.substring(2)) : null;
        if (video == null || !"youku".equals(video.source)) {
            return null;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ip", ip(video));
        answer.put("ep", ep(video));
        return answer;
    }

    /**
     * A stream address: for a Youku-style source only when the scene, the source id, ip and ep
     * fit together; a direct source gets its addresses by name.
     */
    private Object address(Map<String, String> q) {
        Video video = videoOfScene(q.get("vid"));
        if (video == null) {
            return null;
        }
        if ("youku".equals(q.get("p1"))) {
            boolean fits = "youku".equals(video.source) && ("yk" + video.id).equals(q.get("p4"))
                    && String.valueOf(ip(video)).equals(q.get("p2")) && ep(video).equals(q.get("p3"));
            return fits ? item("url", streamUrl(video.id)) : null;
        }
        return "direct".equals(video.source) ? item("标清", streamUrl(video.id)) : null;
    }

    private Video video(String id) {
        for (Video v : catalog.videos) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    private static String sceneId(Video video) {
        return "s" + video.id;
    }

    private Video videoOfScene(String sceneId) {
        return sceneId != null && sceneId.startsWith("s") ? video(sceneId.substring(1)) : null;
    }

    private static long ip(Video video) {
        return 2130706433L + Math.abs(video.id.hashCode() % 1000);
    }

    private static String ep(Video video) {
        return Integer.toHexString(("ep" + video.id).hashCode());
    }

    private String picture(String id) {
        return baseUrl() + "img/" + id + ".png";
    }

    private Map<String, String> listItem(Video video) {
        return item("id", video.id, "video_name", video.name, "picture", picture(video.id));
    }

    private static Map<String, String> item(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
