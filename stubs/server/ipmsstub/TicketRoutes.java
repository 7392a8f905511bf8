package ipmsstub;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static ipmsstub.Store.*;

/**
 * Tickets and their tasks ("ticketTasks"). A task is active (on the pending list) while OPEN or
 * ONHOLD; the other task states form the history.
 */
final class TicketRoutes {
    private static final Set<String> ACTIVE = Set.of("OPEN", "ONHOLD");
    static final Set<String> CLOSED = Set.of("RESOLVED", "CLOSED", "CLOSE");

    private TicketRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "ipms/ticket/getTicketByFilter", r -> {
            JsonObject b = r.json();
            return page(st.where("tickets", t -> matches(st, t, b) && is(f(b, "ticketType"), s(t, "ticketType"))
                    && userIs(st.user(s(t, "ownerId")), f(b, "ticketOwner")) && inDates(l(t, "createdDate"), b)).stream()
                    .sorted(newestFirst("createdDate")).map(t -> ticketRow(st, t)).collect(Collectors.toList()), r);
        });
        // Aging: without a status filter only the tickets still open, oldest first.
        s.on("POST", "ipms/ticketReport/ticketAgingReport", r -> {
            JsonObject b = r.json();
            return page(st.where("tickets", t -> matches(st, t, b) && (f(b, "ticketStatus") != null || !CLOSED.contains(s(t, "ticketStatus")))
                    && is(f(b, "vendorName"), s(t, "vendorId"), st.name("parties", s(t, "vendorId")))).stream()
                    .sorted(Comparator.comparingLong(t -> l(t, "createdDate"))).map(t -> ticketRow(st, t)).collect(Collectors.toList()), r);
        });
        s.on("GET", "ipms/ticket/ticketView/{id}", r -> view(st, st.need("tickets", r.p("id"), "ticket")));
        s.on("POST", "ipms/ticket/ticketTaskByFilter", r -> page(taskRows(st, r.json(), true), r));
        s.on("POST", "ipms/ticket/ticketHistoryByFilter", r -> page(taskRows(st, r.json(), false), r));
        s.on("GET", "ipms/ticket/task/{no}", r -> {
            JsonObject t = st.find("tickets", "ticketNo", r.p("no"));
            String id = t != null ? s(t, "entityId") : s(st.need("tickets", r.p("no"), "ticket"), "entityId");
            return map(st.where("ticketTasks", x -> id.equals(s(x, "ticketId"))).stream()
                    .sorted(Comparator.comparingLong(x -> l(x, "createdDate"))).collect(Collectors.toList()), x -> taskDto(st, x));
        });
        s.on("GET", "ipms/ticket/{id}", r -> taskDto(st, st.need("ticketTasks", r.p("id"), "ticket task")));
        s.on("POST", "ipms/ticket/processworkflow", r -> process(st, r));
    }

    /** The filters shared by the ticket search and aging report. */
    private static boolean matches(Store st, JsonObject t, JsonObject b) {
        return like(s(t, "ticketNo"), f(b, "ticketNo")) && like(assetName(st, t), f(b, "assetName"))
                && is(f(b, "accountName"), s(t, "projectId"), st.name("projects", s(t, "projectId")))
                && is(f(b, "ticketStatus"), s(t, "ticketStatus")) && is(f(b, "priority"), s(t, "priority"));
    }

    private static String assetName(Store st, JsonObject t) {
        JsonObject a = st.byId("assets", s(t, "assetId"));
        return a == null ? null : s(a, "assetname");
    }

    /** Both TicketSearchresultDto and TicketMISResultDto keys. */
    private static JsonObject ticketRow(Store st, JsonObject t) {
        JsonObject owner = st.user(s(t, "ownerId")), asset = st.byId("assets", s(t, "assetId"));
        Long closed = lo(t, "ticketClosedTime");
        long mins = closed == null ? 0 : (closed - l(t, "createdDate")) / 60_000;
        return obj("entityId", i(t, "entityId"), "ticketNo", s(t, "ticketNo"), "ticketTitle", s(t, "ticketTitle"), "ticketType", s(t, "ticketType"),
                "ticketStatus", s(t, "ticketStatus"), "priority", s(t, "priority"), "assetName", s(asset, "assetname"),
                "assignName", fullName(st.user(s(t, "assigneeId"))), "ticketOwner", fullName(owner), "ticketOwnerName", fullName(owner),
                "vendorName", st.name("parties", s(t, "vendorId")), "accountName", st.name("projects", s(t, "projectId")),
                "location", s(asset, "location"), "createdDate", l(t, "createdDate"), "resolutionDate", lo(t, "resolutionDate"),
                "totalCloserTime", closed == null ? "" : mins / 1440 + " days " + mins / 60 % 24 + " hrs " + mins % 60 + " mins",
                "updatedBy", s(t, "updatedBy"));
    }

    /** ViewTicketByIdResultDto. */
    private static JsonObject view(Store st, JsonObject t) {
        JsonObject v = ticketRow(st, t);
        for (String k : new String[]{"channel", "classifications", "contactName", "email", "phone", "description", "resolution"}) v.addProperty(k, s(t, k));
        v.addProperty("category", st.name("ticketCategories", s(t, "categoryId")));
        v.addProperty("subCategory", st.name("ticketCategories", s(t, "subCategoryId")));
        v.add("ticketClosedTime", el(lo(t, "ticketClosedTime")));
        v.add("createddate", el(l(t, "createdDate")));
        return v;
    }

    /** TicketTaskResultDto / TicketHistoryResultDto rows: active tasks, or the finished ones. */
    private static List<JsonObject> taskRows(Store st, JsonObject b, boolean active) {
        return st.where("ticketTasks", x -> active == ACTIVE.contains(s(x, "approvalStatus"))).stream()
                .sorted(newestFirst("createdDate")).map(x -> {
                    JsonObject t = st.byId("tickets", s(x, "ticketId"));
                    JsonObject owner = st.user(s(t, "ownerId"));
                    boolean ok = like(s(t, "ticketNo"), f(b, "ticketNo")) && like(assetName(st, t), f(b, "assetName"))
                            && is(f(b, "ticketType"), s(t, "ticketType")) && is(f(b, "priority"), s(t, "priority"))
                            && is(f(b, "approvalStatus"), s(x, "approvalStatus"), s(t, "ticketStatus")) && userIs(owner, f(b, "ticketOwnerName"));
                    String assignee = fullName(st.user(s(x, "assignToId")));
                    return !ok ? null : obj("entityId", i(x, "entityId"), "ticketId", i(t, "entityId"), "ticketNo", s(t, "ticketNo"),
                            "ticketTitle", s(t, "ticketTitle"), "ticketType", s(t, "ticketType"), "approvalStatus", s(x, "approvalStatus"),
                            "ticketStatus", s(t, "ticketStatus"), "priority", s(t, "priority"), "assetName", assetName(st, t),
                            "assignToUser", assignee, "assignname", assignee, "ticketOwnerName", fullName(owner),
                            "stageName", s(x, "stageName"), "createdDate", l(x, "createdDate"));
                }).filter(x -> x != null).collect(Collectors.toList());
    }

    /** TicketTaskByIdDto. */
    private static JsonObject taskDto(Store st, JsonObject x) {
        JsonObject t = st.byId("tickets", s(x, "ticketId"));
        return obj("entityId", i(x, "entityId"), "ticketId", i(x, "ticketId"), "ticketNo", s(t, "ticketNo"), "stageName", s(x, "stageName"),
                "approvalStatus", s(x, "approvalStatus"), "assignToUser", fullName(st.user(s(x, "assignToId"))), "remark", s(x, "remark"),
                "latitude", x.get("latitude"), "longitude", x.get("longitude"), "captureImg", s(x, "captureImg"),
                "createdDate", l(x, "createdDate"), "updatedBy", s(x, "updatedBy"));
    }

    /**
     * RESOLVED closes the ticket; FORWARDED and REASSIGNED need ?assignName=<user id> and open a new
     * task for that user; ONHOLD keeps the task on the pending list.
     */
    private static JsonObject process(Store st, StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject task = st.byId("ticketTasks", f(b, "entityId"));
        if (task == null && f(b, "ticketId") != null) {
            task = st.where("ticketTasks", x -> f(b, "ticketId").equals(s(x, "ticketId")) && ACTIVE.contains(s(x, "approvalStatus")))
                    .stream().findFirst().orElse(null);
        }
        if (task == null) throw fail(404, "No ticket task " + nz(f(b, "entityId")));
        if (!ACTIVE.contains(s(task, "approvalStatus"))) throw fail(400, "Ticket task " + s(task, "entityId") + " is already " + s(task, "approvalStatus"));
        String status = nz(f(b, "approvalStatus")).toUpperCase();
        if (!Set.of("RESOLVED", "FORWARDED", "REASSIGNED", "ONHOLD").contains(status)) {
            throw fail(400, "approvalStatus must be RESOLVED, FORWARDED, REASSIGNED or ONHOLD");
        }
        JsonObject assignee = null;
        if (status.equals("FORWARDED") || status.equals("REASSIGNED")) {
            String a = r.q("assignName") == null || r.q("assignName").trim().isEmpty() ? null : r.q("assignName").trim();
            assignee = a == null ? null : st.where("users", u -> !b(u, "deleted") && userIs(u, a)).stream().findFirst().orElse(null);
            if (assignee == null) throw fail(400, "Choose the user to assign the ticket to");
        }
        JsonObject t = st.byId("tickets", s(task, "ticketId"));
        long now = System.currentTimeMillis();
        task.addProperty("approvalStatus", status);
        task.addProperty("remark", s(b, "remark"));
        task.add("latitude", b.has("latitude") ? b.get("latitude") : JsonNull.INSTANCE);
        task.add("longitude", b.has("longitude") ? b.get("longitude") : JsonNull.INSTANCE);
        if (f(b, "captureImg") != null) task.addProperty("captureImg", s(b, "captureImg"));
        task.addProperty("updatedBy", r.userName());
        task.addProperty("updatedDate", now);
        if (st.byId("ticketCategories", f(b, "ticketCategory")) != null) t.addProperty("categoryId", i(b, "ticketCategory"));
        if (st.byId("ticketCategories", f(b, "ticketSubcategory")) != null) t.addProperty("subCategoryId", i(b, "ticketSubcategory"));
        if (f(b, "classifications") != null) t.addProperty("classifications", s(b, "classifications"));
        t.addProperty("updatedBy", r.userName());
        if (status.equals("RESOLVED")) {
            t.addProperty("resolution", s(b, "resolution"));
            t.addProperty("resolutionDate", lo(b, "resolutionDate") != null ? lo(b, "resolutionDate") : now);
            t.addProperty("ticketClosedTime", now);
        } else if (assignee != null) {
            t.addProperty("assigneeId", i(assignee, "entityId"));
            st.all("ticketTasks").add(obj("entityId", st.nextId("ticketTasks"), "ticketId", i(t, "entityId"), "stageName", s(task, "stageName"),
                    "approvalStatus", "OPEN", "assignToId", i(assignee, "entityId"), "remark", null, "latitude", null, "longitude", null,
                    "captureImg", null, "createdDate", now, "updatedBy", null));
        }
        t.addProperty("ticketStatus", status.equals("REASSIGNED") ? "RE-ASSIGNED" : status);
        return taskDto(st, task);
    }
}
