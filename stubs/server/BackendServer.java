// Stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1 that
// keeps an in-memory store seeded from seed.json and answers the app's endpoints from it, in the
// backend's {code, msg, data} form. Tests and the screen launcher start it in-process.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public final class BackendServer {

    public static final String SUCCESS = "1000";
    public static final String NOT_FOUND = "00000404";

    /** Seed URLs name the server as this token; answers carry the server's own address. */
    private static final String SERVER_TOKEN = "${server}/";

    private final Gson gson = new Gson();
    private final JsonObject store;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final HttpServer http;

    private BackendServer() throws IOException {
        try (Reader seed = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            store = JsonParser.parseReader(seed).getAsJsonObject();
        }
        routes.put("accept/workPreDeliver", body -> read("workPreDeliver", body, "workAcceptItemId"));
        routes.put("file/upload", this::upload);
        routes.put("user/getExportArtisanInfo", body -> read("exportArtisanInfo", collection("session"), "userId"));
        routes.put("user/exportArtisanInfo", body -> exportArtisanInfo());
        routes.put("call/costList", body -> read("costList", body, "callOrderId"));
        routes.put("call/orderEvaluate", this::orderEvaluate);
        routes.put("house/serviceCase", body -> read("serviceCase", body, "id"));
        routes.put("house/sceneCases", body -> read("sceneCases", body, "workBillIds"));
        routes.put("house/serviceDynamics", body -> read("serviceDynamics", body, "workBillIds"));
        routes.put("bill/match/updateMatchBrand", this::updateMatchBrand);
        routes.put("bill/match/changeMatchStore", this::changeMatchStore);
        routes.put("task/stopWorkList", this::stopWorkList);
        routes.put("task/addStopWork", this::addStopWork);
        routes.put("inspection/reportDetail", body -> read("inspectionReport", body, "inspectionReportId"));
        routes.put("call/getConfirmNeed", body -> read("confirmNeed", body, "dispatchOrderReceiveId"));
        routes.put("call/confirmNeed", this::confirmNeed);
        routes.put("my/uniformWages", body -> read("uniformWages", collection("session"), "userId"));
        routes.put("accept/rectifyAppealInfo", body -> read("rectifyAppealInfo", body, "acceptDeliverId"));
        routes.put("accept/createRectifyAppeal", this::createRectifyAppeal);
        routes.put("study/courseDetail", body -> read("studyCourse", body, "courseId"));
        routes.put("houseInspection/spaceList", this::spaceList);
        routes.put("houseInspection/moduleItems", body -> read("moduleItems", body, "inspectionModuleId"));
        routes.put("houseInspection/submitModule", this::submitModule);
        routes.put("houseInspection/saveBaseInfo", this::saveBaseInfo);
        routes.put("inspectionModule/add", this::addInspectionModule);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with the seed data on a free port. */
    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private JsonObject read(String collection, JsonObject body, String idField) {
        JsonElement id = body.get(idField);
        JsonElement record = id == null || id.isJsonNull() ? null : store.getAsJsonObject(collection).get(id.getAsString());
        return record == null ? answer(NOT_FOUND, "记录不存在", null) : answer(SUCCESS, "", record);
    }

    /** The records of a collection by id, made empty when the store has none yet; tests read writes here. */
    public JsonObject collection(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonObject());
        }
        return store.getAsJsonObject(name);
    }

    /** Stores [record] in [collection] under the next free number and answers that id. */
    private String insert(String collection, JsonObject record) {
        JsonObject records = collection(collection);
        int id = records.size() + 1;
        while (records.has(String.valueOf(id))) {
            id++;
        }
        records.add(String.valueOf(id), record);
        return String.valueOf(id);
    }

    /** The owner's rating of a call order, as its budget's head holds it. */
    private JsonObject orderEvaluate(JsonObject body) {
        JsonObject order = read("costList", body, "callOrderId");
        if (!SUCCESS.equals(order.get("code").getAsString())) {
            return order;
        }
        return answer(SUCCESS, "", order.getAsJsonObject("data").getAsJsonObject("topDto").get("callOrderEvaluate"));
    }

    /** Keeps an artisan's confirmation of a dispatch order's needs under the order's id. */
    private JsonObject confirmNeed(JsonObject body) {
        JsonElement id = body.get("dispatchOrderReceiveId");
        if (id == null || !collection("confirmNeed").has(id.getAsString())) {
            return answer(NOT_FOUND, "记录不存在", null);
        }
        collection("needConfirmations").add(id.getAsString(), body);
        return answer(SUCCESS, "", null);
    }

    /** Keeps the uploaded bytes (base64 {@code content}) under a new key and answers the key and URL. */
    private JsonObject upload(JsonObject body) {
        String name = body.get("name").getAsString();
        String key = "upload-" + (collection("files").size() + 1) + "-" + name;
        collection("files").addProperty(key, body.get("content").getAsString());
        JsonObject file = new JsonObject();
        file.addProperty("objectKey", key);
        file.addProperty("objectUrl", SERVER_TOKEN + "files/" + key);
        file.addProperty("objectName", name);
        return answer(SUCCESS, "", file);
    }

    /** Records an export of the signed-in artisan's information to the registered mobile; answers its id. */
    private JsonObject exportArtisanInfo() {
        JsonObject export = new JsonObject();
        export.add("userId", collection("session").get("userId"));
        return answer(SUCCESS, "", new JsonPrimitive(insert("artisanInfoExports", export)));
    }

    /** Keeps the brands chosen for a brand match; none chosen puts back the platform's default ones. */
    private JsonObject updateMatchBrand(JsonObject body) {
        JsonElement brandId = body.get("brandId");
        JsonElement match = brandId == null ? null : collection("billMatchBrands").get(brandId.getAsString());
        if (match == null) {
            return answer(NOT_FOUND, "记录不存在", null);
        }
        JsonElement brandList = body.get("brandList");
        match.getAsJsonObject().add("brandList", brandList == null ? match.getAsJsonObject().get("defaultBrands") : brandList);
        return answer(SUCCESS, "", null);
    }

    /**
     * Moves a goods group to a store. With changeType 0, a store that can also serve other groups of
     * the bill is answered 10901006, for the user to choose 1 (this group only) or 2 (all of them).
     */
    private JsonObject changeMatchStore(JsonObject body) {
        JsonObject groups = collection("billMatchGroups");
        JsonElement groupId = body.get("groupId");
        JsonElement found = groupId == null ? null : groups.get(groupId.getAsString());
        if (found == null) {
            return answer(NOT_FOUND, "记录不存在", null);
        }
        JsonObject group = found.getAsJsonObject();
        JsonElement storeId = body.get("storeId");
        List<JsonObject> others = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : groups.entrySet()) {
            JsonObject other = entry.getValue().getAsJsonObject();
            if (other != group && other.get("billId").equals(group.get("billId"))
                    && other.getAsJsonArray("storeIds").contains(storeId) && !storeId.equals(other.get("storeId"))) {
                others.add(other);
            }
        }
        int changeType = body.has("changeType") ? body.get("changeType").getAsInt() : 0;
        if (changeType == 0 && !others.isEmpty()) {
            return answer("10901006", "当前店铺可满足其他组商品需求", null);
        }
        group.add("storeId", storeId);
        group.add("brandId", body.get("brandId"));
        if (changeType == 2) {
            others.forEach(other -> other.add("storeId", storeId));
        }
        return answer(SUCCESS, "", null);
    }

    /** The stop-work plans of the work bill asked, in the order they were made. */
    private JsonObject stopWorkList(JsonObject body) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> plan : collection("stopWork").entrySet()) {
            if (Objects.equals(plan.getValue().getAsJsonObject().get("workBillId"), body.get("workBillId"))) {
                list.add(plan.getValue());
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return answer(SUCCESS, "", data);
    }

    /** Makes a plan in force (status 2) for the work bill and answers its id. */
    private JsonObject addStopWork(JsonObject body) {
        JsonObject plan = body.deepCopy();
        String id = insert("stopWork", plan);
        plan.addProperty("stopWorkId", id);
        plan.addProperty("status", 2);
        return answer(SUCCESS, "", new JsonPrimitive(id));
    }

    /** Stores an appeal against a known acceptance record and answers the new appeal's id. */
    private JsonObject createRectifyAppeal(JsonObject body) {
        JsonObject info = read("rectifyAppealInfo", body, "acceptDeliverId");
        if (!SUCCESS.equals(info.get("code").getAsString())) {
            return info;
        }
        JsonObject appeal = new JsonObject();
        appeal.addProperty("workAcceptAppealId", insert("rectifyAppeal", body));
        return answer(SUCCESS, "", appeal);
    }

    /** An inspection's spaces (its modules, stored by id in inspectionModules) and the modules it can add. */
    private JsonObject spaceList(JsonObject body) {
        JsonObject found = read("inspections", body, "ispId");
        if (!found.has("data") || found.get("data").isJsonNull()) {
            return found;
        }
        JsonObject inspection = found.getAsJsonObject("data").deepCopy();
        JsonArray spaces = new JsonArray();
        for (JsonElement space : collection("inspectionModules").asMap().values()) {
            if (space.getAsJsonObject().get("ispId").equals(body.get("ispId"))) {
                spaces.add(space);
            }
        }
        inspection.add("spaceList", spaces);
        return answer(SUCCESS, "", inspection);
    }

    /** Adds a pending space to an inspection from a module config; its items copy the config's. */
    private JsonObject addInspectionModule(JsonObject body) {
        JsonObject inspection = read("inspections", body, "ispId");
        JsonObject config = read("moduleConfigs", body, "ispConfigModuleId");
        if (!SUCCESS.equals(inspection.get("code").getAsString()) || !SUCCESS.equals(config.get("code").getAsString())) {
            return answer(NOT_FOUND, "记录不存在", null);
        }
        String name = config.getAsJsonObject("data").get("name").getAsString();
        JsonObject space = new JsonObject();
        String id = insert("inspectionModules", space);
        space.addProperty("id", id);
        space.add("ispId", body.get("ispId"));
        space.addProperty("name", name);
        space.addProperty("inspectionModuleName", name);
        space.addProperty("operationName", "去检查");
        space.addProperty("status", 0);
        space.addProperty("type", 0);
        JsonArray items = config.getAsJsonObject("data").getAsJsonArray("listReportItemBean").deepCopy();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).getAsJsonObject().addProperty("id", id + "-" + (i + 1));
            items.get(i).getAsJsonObject().addProperty("ispModuleId", id);
        }
        collection("moduleItems").add(id, items);
        JsonObject module = new JsonObject();
        module.addProperty("inspectionModuleId", id);
        module.addProperty("inspectionModuleName", name);
        return answer(SUCCESS, "", module);
    }

    /**
     * Stores the answers to a module's items (chosen options and reasons, suggestion, text, and each
     * answered location group's locations and images) and marks its space checked.
     */
    private JsonObject submitModule(JsonObject body) {
        JsonObject found = read("moduleItems", body, "inspectionModuleId");
        if (!SUCCESS.equals(found.get("code").getAsString())) {
            return found;
        }
        for (JsonElement each : body.getAsJsonArray("itemList")) {
            JsonObject answer = each.getAsJsonObject();
            for (JsonElement stored : found.getAsJsonArray("data")) {
                JsonObject item = stored.getAsJsonObject();
                if (!item.get("id").equals(answer.get("id"))) {
                    continue;
                }
                choose(item.getAsJsonArray("baseSelectOptionList"), answer.getAsJsonArray("selectOptionIds"));
                choose(item.getAsJsonArray("reasonSelectOptionList"), answer.getAsJsonArray("reasonOptionIds"));
                for (String field : new String[] {"advance", "txtContent"}) {
                    if (answer.has(field)) {
                        item.add(field, answer.get(field));
                    }
                }
                JsonArray groups = answer.getAsJsonArray("ispLocationGroupList");
                for (JsonElement group : groups == null ? new JsonArray() : groups) {
                    for (JsonElement storedGroup : item.getAsJsonArray("ispLocationGroupList")) {
                        if (storedGroup.getAsJsonObject().get("ispLocationGroupId").equals(group.getAsJsonObject().get("ispLocationGroupId"))) {
                            storedGroup.getAsJsonObject().add("ispLocationList", group.getAsJsonObject().get("ispLocationList"));
                            storedGroup.getAsJsonObject().add("images", group.getAsJsonObject().get("images"));
                        }
                    }
                }
            }
        }
        collection("inspectionModules").getAsJsonObject(body.get("inspectionModuleId").getAsString()).addProperty("status", 1);
        return answer(SUCCESS, "", null);
    }

    /** Marks the options whose ids are given chosen (isChoice 1) and the others not; no ids change nothing. */
    private static void choose(JsonArray options, JsonArray ids) {
        if (options == null || ids == null) {
            return;
        }
        for (JsonElement option : options) {
            option.getAsJsonObject().addProperty("isChoice", ids.contains(option.getAsJsonObject().get("id")) ? 1 : 0);
        }
    }

    /** Stores an inspection's name, number and remarks as the texts of its base-info space and marks it filled. */
    private JsonObject saveBaseInfo(JsonObject body) {
        for (JsonElement each : collection("inspectionModules").asMap().values()) {
            JsonObject space = each.getAsJsonObject();
            if (space.get("ispId").equals(body.get("ispId")) && space.get("type").getAsInt() == 1) {
                JsonArray items = space.getAsJsonArray("listReportItemBean");
                String[] fields = {"orderName", "orderNumber", "remarks"};
                for (int i = 0; i < fields.length; i++) {
                    items.get(i).getAsJsonObject().add("txtContent", body.get(fields[i]));
                }
                space.addProperty("status", 1);
                return answer(SUCCESS, "", null);
            }
        }
        return answer(NOT_FOUND, "记录不存在", null);
    }

    private static JsonObject answer(String code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/")) {
            JsonElement file = store.getAsJsonObject("files").get(path.substring("files/".length()));
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : Base64.getDecoder().decode(file.getAsString()));
            return;
        }
        Function<JsonObject, JsonObject> route = routes.get(path);
        if (route == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String json = gson.toJson(route.apply(body)).replace(SERVER_TOKEN, url());
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
