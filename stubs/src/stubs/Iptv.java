// Stand-in for the IPTV "Xtream Codes" style server, for development and tests only: answers
// player_api.php (login and the actions the app uses), the live/movie/series stream URLs and the
// icon images, from data/iptv.json. The account is checked on every call.
package stubs;

import static stubs.StubServer.*;

import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.*;

/**
 * Answers the player_api.php actions, stream URLs and icon paths from the iptv.json map d, which
 * the router reloads for each request. handle picks the answer by path, and account(d, user, pass)
 * guards both the API and the streams: it returns the account map only when the password matches
 * as text.
 */
final class Iptv {
    private static final Pattern STREAM = Pattern.compile(".*/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)(?:\\.(\\w+))?");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String ADDED = "1767225600"; // "added" when the data gives none

    static Reply handle(String path, Map<String, String> q, Map<String, Object> d) {
        if (path.endsWith("/player_api.php")) return playerApi(q, d);
        Matcher m = STREAM.matcher(path);
        if (m.matches()) return stream(m, d);
        if (path.matches(".*/images/[^/]+\\.png")) return image(path);
        return notFound();
    }

    static Map<String, Object> account(Map<String, Object> d, String user, String pass) {
        Map<String, Object> acc = find(list(d.get("accounts")), "username", user);
        return acc != null && str(acc.get("password")).equals(pass) ? acc : null;
    }

    private static Reply playerApi(Map<String, String> q, Map<String, Object> d) {
        Map<String, Object> acc = account(d, q.get("username"), q.get("password"));
        if (acc == null) return json(obj("user_info", obj("auth", 0), "message", "Usuário ou senha inválidos"));
        String action = q.getOrDefault("action", "");
        switch (action) {
            case "": return json(login(acc));
            case "get_live_categories": return json(d.get("live_categories"));
            case "get_vod_categories": return json(d.get("vod_categories"));
            case "get_series_categories": return json(d.get("series_categories"));
            case "get_live_streams": return json(items(d, "live", "live_categories", q.get("category_id")));
            case "get_vod_streams": return json(items(d, "vod", "vod_categories", q.get("category_id")));
            case "get_series": return json(items(d, "series", "series_categories", q.get("category_id")));
            case "get_series_info": return seriesInfo(d, q.get("series_id"));
            case "get_short_epg": return json(obj("epg_listings", epg(d, q.get("stream_id"), q.getOrDefault("limit", "4"))));
            default: return json(List.of()); // like real servers: an unknown action lists nothing
        }
    }

    private static Map<String, Object> login(Map<String, Object> acc) {
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime now = ZonedDateTime.now(zone);
        Map<String, Object> user = obj("username", acc.get("username"), "password", acc.get("password"), "message", "Bem-vindo!",
                "auth", 1, "status", acc.get("status"),
                "exp_date", str(LocalDate.parse(str(acc.get("exp_date"))).atStartOfDay(zone).toEpochSecond()),
                "is_trial", "0", "active_cons", "0", "created_at", ADDED, "max_connections", str(acc.get("max_connections")),
                "allowed_output_formats", List.of("m3u8", "ts"));
        // server_info always names iptv.example on ports 80 and 443, whatever host the request
        // used.
        Map<String, Object> server = obj("url", "iptv.example", "port", "80", "https_port", "443", "server_protocol", "http",
                "rtmp_port", "8880", "timezone", zone.getId(), "timestamp_now", now.toEpochSecond(), "time_now", now.format(TIME));
        return obj("user_info", user, "server_info", server);
    }

    /** The live / vod / series list with the standard keys the data leaves out filled in. */
    private static List<Map<String, Object>> items(Map<String, Object> d, String key, String categories, String categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        int num = 0;
        for (Map<String, Object> item : list(d.get(key))) {
            num++;
            if (categoryId != null && !categoryId.isBlank() && !str(item.get("category_id")).equals(categoryId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("num", num);
            m.putAll(item);
            m.remove("episodes");
            Map<String, Object> cat = find(list(d.get(categories)), "category_id", str(item.get("category_id")));
            m.putIfAbsent("category_name", cat == null ? "" : cat.get("category_name"));
            m.putIfAbsent("added", ADDED);
            if (key.equals("live")) {
                m.putAll(defaults(m, "stream_type", "live", "custom_sid", "", "tv_archive", 0, "direct_source", "", "tv_archive_duration", 0));
            } else {
                m.putIfAbsent("title", m.get("name"));
                m.putIfAbsent("rating_5based", Math.round(Double.parseDouble(str(m.getOrDefault("rating", "0"))) * 5) / 10.0);
                if (key.equals("vod")) {
                    m.putAll(defaults(m, "stream_type", "movie", "container_extension", "mp4", "custom_sid", "", "direct_source", ""));
                } else {
                    m.putAll(defaults(m, "cast", "", "director", "", "last_modified", ADDED, "backdrop_path", List.of(),
                            "youtube_trailer", "", "episode_run_time", ""));
                    m.putIfAbsent("release_date", m.get("releaseDate"));
                }
            }
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> defaults(Map<String, Object> m, Object... kv) {
        Map<String, Object> out = obj(kv);
        out.putAll(m);
        return out;
    }

    private static Reply seriesInfo(Map<String, Object> d, String seriesId) {
        Map<String, Object> raw = find(list(d.get("series")), "series_id", seriesId);
        if (raw == null) return json(404, obj("info", obj(), "seasons", List.of(), "episodes", obj(), "message", "Série não encontrada"));
        Map<String, Object> info = find(items(d, "series", "series_categories", null), "series_id", seriesId);
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> season : map(raw.get("episodes")).entrySet()) {
            List<Object> eps = new ArrayList<>();
            for (Map<String, Object> ep : list(season.getValue())) {
                Map<String, Object> e = defaults(ep, "id", "", "episode_num", eps.size() + 1, "title", "", "container_extension", "mp4");
                e.putAll(obj("info", defaults(map(ep.get("info")), "movie_image", info.get("cover"), "plot", "", "duration", "00:45:00",
                        "duration_secs", 2700, "rating", info.get("rating"), "releasedate", info.get("releaseDate")),
                        "custom_sid", "", "added", ADDED, "season", Integer.parseInt(season.getKey()), "direct_source", ""));
                eps.add(e);
            }
            episodes.put(season.getKey(), eps);
            seasons.add(obj("air_date", info.get("releaseDate"), "episode_count", eps.size(), "id", seasons.size() + 1,
                    "name", "Temporada " + season.getKey(), "overview", "", "season_number", Integer.parseInt(season.getKey()),
                    "cover", info.get("cover"), "cover_big", info.get("cover")));
        }
        return json(obj("seasons", seasons, "info", info, "episodes", episodes));
    }

    /**
     * Short EPG: each channel's programmes (title, description, minutes) repeat back to back from
     * today's local midnight; listed from the one on air now, cut to limit. Title and description
     * are Base64, as real servers send them.
     */
    private static List<Object> epg(Map<String, Object> d, String streamId, String limitText) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> progs = list(map(d.get("epg")).get(streamId == null ? "" : streamId));
        Map<String, Object> channel = find(list(d.get("live")), "stream_id", streamId);
        int limit = limitText.matches("\\d+") ? Integer.parseInt(limitText) : 4;
        if (progs.isEmpty() || channel == null) return out;
        ZonedDateTime t = LocalDate.now().atStartOfDay(ZoneId.systemDefault());
        long now = Instant.now().getEpochSecond();
        Base64.Encoder b64 = Base64.getEncoder();
        // The guide is a fixed per-channel list looped from local midnight. The loop stops after
        // limit entries or once a start passes two days ahead, and each programme lasts at least
        // one minute, so the loop always ends.
        for (int i = 0; out.size() < limit && t.toEpochSecond() < now + 2 * 86400; i++) {
            Map<String, Object> p = progs.get(i % progs.size());
            ZonedDateTime end = t.plusMinutes(Math.max(1, Long.parseLong(str(p.get("minutes")))));
            if (end.toEpochSecond() > now) {
                out.add(obj("id", str(Long.parseLong(streamId) * 100000 + i), "epg_id", "1",
                        "title", b64.encodeToString(str(p.get("title")).getBytes(StandardCharsets.UTF_8)),
                        "lang", "pt", "start", t.format(TIME), "end", end.format(TIME),
                        "description", b64.encodeToString(str(p.get("description")).getBytes(StandardCharsets.UTF_8)),
                        "channel_id", channel.get("epg_channel_id"),
                        "start_timestamp", str(t.toEpochSecond()), "stop_timestamp", str(end.toEpochSecond())));
            }
            t = end;
        }
        return out;
    }

    /** /live|movie|series/<user>/<pass>/<id>[.<ext>]: account and id checked, then a few MPEG-TS bytes. */
    private static Reply stream(Matcher m, Map<String, Object> d) {
        String kind = m.group(1), id = m.group(4), ext = m.group(5);
        if (account(d, decode(m.group(2)), decode(m.group(3))) == null) return new Reply(401, "text/plain", "401 Unauthorized\n".getBytes());
        boolean known = switch (kind) {
            case "live" -> find(list(d.get("live")), "stream_id", id) != null;
            case "movie" -> find(list(d.get("vod")), "stream_id", id) != null;
            default -> list(d.get("series")).stream().flatMap(s -> map(s.get("episodes")).values().stream())
                    .anyMatch(eps -> find(list(eps), "id", id) != null);
        };
        if (!known) return notFound();
        // The playlist names one ten-second segment and ends with EXT-X-ENDLIST, so even live
        // channels play as a finished clip here.
        if ("m3u8".equals(ext)) {
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n" + id + ".ts\n#EXT-X-ENDLIST\n";
            return new Reply(200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        }
        byte[] ts = new byte[188 * 7]; // seven MPEG-TS null packets (sync 0x47, PID 0x1FFF)
        Arrays.fill(ts, (byte) 0xFF);
        // Byte 3 set to 0x10 means payload only with counter zero, and every other byte is 0xFF,
        // so players get no audio or video.
        for (int i = 0; i < ts.length; i += 188) { ts[i] = 0x47; ts[i + 1] = 0x1F; ts[i + 3] = 0x10; }
        return new Reply(200, "video/mp2t", ts);
    }

    private static String decode(String s) { return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
