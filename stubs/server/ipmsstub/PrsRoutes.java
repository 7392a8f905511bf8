package ipmsstub;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static ipmsstub.Store.*;

/** Payment request slips (PRS), their approval tasks ("prsTasks") and history. */
final class PrsRoutes {
    private PrsRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "ipms/prs/getallprsbyfilter", r -> page(st.where("prs", p -> like(s(p, "prsNo"), f(r.json(), "prsNo"))
                && inDates(l(p, "prsDate"), r.json())).stream().sorted(newestFirst("prsDate")).map(p -> prsRow(st, p))
                .collect(Collectors.toList()), r));
        s.on("GET", "ipms/prs/getPrsView/{id}", r -> one(prsView(st, st.need("prs", r.p("id"), "PRS"))));
        s.on("GET", "ipms/prstask/getprstaskhistorybyid/{id}", r -> map(PurchaseRoutes.historyRows(st, "PRS", s(st.need("prs", r.p("id"), "PRS"), "entityId")),
                h -> obj("approvalStatus", s(h, "approvalStatus"), "stageName", s(h, "stageName"), "remark", s(h, "remark"),
                        "createdDate", l(h, "createdDate"), "updatedBy", s(h, "updatedBy"), "updatedDate", l(h, "updatedDate"))));
        s.on("POST", "ipms/prstask/getpotasks", r -> page(tasks(st, r.json(), true), r));
        s.on("POST", "ipms/prstask/getallprshistorytasks", r -> page(tasks(st, r.json(), false), r));
        s.on("GET", "ipms/prstask/getpotaskbyid/{id}", r -> one(taskById(st.need("prsTasks", r.p("id"), "PRS task"))));
        s.on("POST", "ipms/prstask/processworkflow", r -> process(st, r));
    }

    /** PRSSearchResultDto. */
    private static JsonObject prsRow(Store st, JsonObject p) {
        String po = poNo(st, p), party = st.name("parties", s(p, "partyId"));
        return obj("entityId", i(p, "entityId"), "prsNo", s(p, "prsNo"), "prsDate", l(p, "prsDate"), "invoiceNo", s(p, "invoiceNo"),
                "invoiceAmount", d(p, "invoiceAmount"), "partyName", party, "purchaseOrderNo", po, "purchaseOrderNumber", po,
                "issueChequeTo", party, "approvalStatus", s(p, "approvalStatus"));
    }

    private static String poNo(Store st, JsonObject p) {
        JsonObject po = st.byId("purchaseOrders", s(p, "poId"));
        return po == null ? null : s(po, "purchaseOrderNo");
    }

    /** PRSViewResultDto: the record with names in place of its ids. */
    private static JsonObject prsView(Store st, JsonObject p) {
        JsonObject v = without(p, "partyId", "poId", "projectId", "departmentId");
        v.addProperty("partyName", st.name("parties", s(p, "partyId")));
        v.addProperty("purchaseOrderNo", poNo(st, p));
        v.addProperty("project", st.name("projects", s(p, "projectId")));
        v.addProperty("department", st.name("departments", s(p, "departmentId")));
        return v;
    }

    /** PRSTaskResultDto rows: the pending tasks, or the actioned ones (history). */
    private static List<JsonObject> tasks(Store st, JsonObject b, boolean pending) {
        return st.where("prsTasks", t -> pending == "PENDING".equals(s(t, "approvalStatus"))).stream().map(t -> {
            JsonObject p = st.byId("prs", s(t, "prsId"));
            String po = poNo(st, p);
            boolean ok = like(s(p, "prsNo"), f(b, "prsNo")) && is(f(b, "approvalStatus"), s(t, "approvalStatus"))
                    && (like(po, f(b, "purchaseOrderNo")) || like(s(t, "remark"), f(b, "purchaseOrderNo")));
            return !ok ? null : obj("taskid", i(t, "entityId"), "prsId", i(p, "entityId"), "prsNo", s(p, "prsNo"),
                    "partyName", st.name("parties", s(p, "partyId")), "project", st.name("projects", s(p, "projectId")),
                    "grandTotal", d(p, "invoiceAmount"), "createdDate", l(t, "createdDate"), "approvalStatus", s(t, "approvalStatus"),
                    "purchaseOrderNo", po, "remark", s(t, "remark"));
        }).filter(x -> x != null).sorted(newestFirst("createdDate")).collect(Collectors.toList());
    }

    /** PRSTaskByIdDto. */
    private static JsonObject taskById(JsonObject t) {
        return without(t, "createdDate", "updatedBy", "updatedDate");
    }

    /** Accepts APPROVED/REJECTED (or radio labels starting so); a body without approvalStatus is refused. */
    private static JsonObject process(Store st, StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject t = st.byId("prsTasks", f(b, "entityId"));
        if (t == null && f(b, "prsId") != null) {
            t = st.where("prsTasks", x -> f(b, "prsId").equals(s(x, "prsId")) && "PENDING".equals(s(x, "approvalStatus"))).stream().findFirst().orElse(null);
        }
        if (t == null) throw fail(404, "No PRS task " + nz(f(b, "entityId")));
        if (!"PENDING".equals(s(t, "approvalStatus"))) throw fail(400, "PRS task " + s(t, "entityId") + " is already " + s(t, "approvalStatus"));
        String raw = nz(f(b, "approvalStatus")).toUpperCase();
        String status = raw.startsWith("APPROV") ? "APPROVED" : raw.startsWith("REJECT") ? "REJECTED" : null;
        if (status == null) throw fail(400, "approvalStatus must be APPROVED or REJECTED");
        long now = System.currentTimeMillis();
        t.addProperty("approvalStatus", status);
        t.addProperty("remark", s(b, "remark"));
        if (f(b, "uploadFile") != null) t.addProperty("uploadFile", s(b, "uploadFile"));
        t.addProperty("updatedBy", r.userName());
        t.addProperty("updatedDate", now);
        JsonObject p = st.byId("prs", s(t, "prsId"));
        p.addProperty("approvalStatus", status);
        if (status.equals("APPROVED")) p.addProperty("approvedBy", s(r.user, "emailId"));
        st.all("history").add(obj("entityId", st.nextId("history"), "doc", "PRS", "docId", i(p, "entityId"), "workflowName", s(t, "workflowName"),
                "stageName", s(t, "stageName"), "approvalStatus", status, "remark", s(b, "remark"), "createdDate", now,
                "updatedBy", r.userName(), "updatedDate", now));
        return taskById(t);
    }
}
