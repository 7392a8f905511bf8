package ipmsstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static ipmsstub.Store.*;

/**
 * Purchase orders, rate contracts, their approval tasks (one "tasks" collection, poRcFlag PO or RC),
 * workflow history, vendor comparisons and the legacy /core/master wrappers.
 */
final class PurchaseRoutes {
    private PurchaseRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // ---- purchase orders
        s.on("POST", "ipms/purchaseorder/getallpobyfilter", r -> page(st.where("purchaseOrders", po -> poMatches(st, po, r.json()))
                .stream().sorted(newestFirst("orderDate")).map(po -> poRow(st, po)).collect(Collectors.toList()), r));
        s.on("GET", "ipms/purchaseorder/getpurchaseorderinfo/{id}", r -> poDetail(st, po(st, r.p("id"))));
        s.on("POST", "ipms/purchaseorder/getpurchaseorderinfo/{id}", r -> legacy(one(poDetail(st, po(st, r.p("id"))))));
        s.on("POST", "ipms/purchaseorder/getpurchaseorderinfo", r -> {
            String text = r.text().trim(); // the id as ?id=, a JSON {"entityId"} / {"id"} or plain text
            String id = r.q("id") != null ? r.q("id") : text.startsWith("{") ? nz(f(r.json(), "entityId"), f(r.json(), "id")) : text.replaceAll("\\D", "");
            return legacy(one(poDetail(st, po(st, id))));
        });

        // ---- PO and RC approval tasks
        s.on("POST", "ipms/potask/getpendingpotasksfromview", r -> {
            JsonObject b = r.json();
            return page(st.where("tasks", t -> "PENDING".equals(s(t, "approvalStatus")) && taskMatches(st, t, b))
                    .stream().sorted(newestFirst("createdDate")).map(t -> taskRow(st, t)).collect(Collectors.toList()), r);
        });
        s.on("GET", "ipms/potask/getTaskCount", r -> {
            TreeMap<String, Long> byStage = new TreeMap<>(countBy(st.where("tasks", t -> "PENDING".equals(s(t, "approvalStatus"))), t -> s(t, "stageName")));
            return map(byStage.entrySet(), e -> obj("approvalLevel", e.getKey(), "count", e.getValue()));
        });
        s.on("POST", "ipms/potask/processworkflow", r -> process(st, r, "PO"));
        s.on("POST", "ipms/rctask/processworkflow", r -> process(st, r, "RC"));
        s.on("GET", "ipms/potask/getpohistorybyid/{id}", r -> history(st, "PO", po(st, r.p("id"))));
        s.on("GET", "ipms/rctask/getrchistorybyid/{id}", r -> history(st, "RC", rc(st, r.p("id"))));

        // ---- rate contracts
        s.on("POST", "ipms/ratecontract/getallrcbyfilter", r -> {
            JsonObject b = r.json();
            return page(st.where("rateContracts", rc -> like(s(rc, "rateContractNo"), f(b, "rateContractNo")) && common(st, rc, b)
                    && inDates(l(rc, "contractDate"), b)).stream().sorted(newestFirst("contractDate")).map(rc -> rcRow(st, rc))
                    .collect(Collectors.toList()), r);
        });
        s.on("POST", "ipms/ratecontract/getratecontractinfo/{id}", r -> legacy(one(rcDetail(st, rc(st, r.p("id"))))));

        // ---- legacy wrappers (StringCall): history of the PO with that id, else of the RC with that id
        s.on("GET", "core/master/getPOHistorybyid/{id}", r -> legacy(anyHistory(st, r.p("id"))));
        s.on("POST", "core/master/getvendorcomparisonfrompurchaseorder/{id}", r -> {
            String id = r.p("id");
            if (st.byId("purchaseOrders", id) == null && st.byId("rateContracts", id) == null) throw fail(404, "No purchase order " + id);
            return legacy(map(st.where("vendorComparisons", v -> id.equals(s(v, "poId"))), v -> without(v, "poId")));
        });
    }

    static JsonObject legacy(JsonArray rows) {
        return obj("status", "SUCCESS", "messages", null, "searchResults", rows, "searchCount", rows.size());
    }

    static JsonObject po(Store st, String id) {
        JsonObject po = st.byId("purchaseOrders", id);
        if (po == null) {
            String msg = "No purchase order " + id;
            throw new StubServer.ApiError(404, obj("statusCode", "404", "status", "NOT_FOUND", "statusMessage", "Not found",
                    "additionalStatusMessage", msg, "message", msg));
        }
        return po;
    }

    static JsonObject rc(Store st, String id) {
        return st.need("rateContracts", id, "rate contract");
    }

    static JsonObject doc(Store st, String flag, String id) {
        return st.byId("RC".equals(flag) ? "rateContracts" : "purchaseOrders", id);
    }

    static String docNo(JsonObject doc) {
        return doc.has("rateContractNo") ? s(doc, "rateContractNo") : s(doc, "purchaseOrderNo");
    }

    static long docDate(JsonObject doc) {
        return doc.has("contractDate") ? l(doc, "contractDate") : l(doc, "orderDate");
    }

    // ---- amounts: amount = quantity x rate; taxes on (amount - discount); final = taxable + taxes

    static List<JsonObject> lines(Store st, JsonObject doc) {
        return objs(arrOf(doc, doc.has("rcproductDetailsList") ? "rcproductDetailsList" : "productDetailsList")).stream().map(ln -> {
            JsonObject p = st.byId("products", s(ln, "productId"));
            double amount = d(ln, "quantity") * d(ln, "rate"), taxable = amount - d(ln, "totalDiscount");
            double cg = r2(taxable * d(ln, "cgst") / 100), sg = r2(taxable * d(ln, "sgst") / 100), ig = r2(taxable * d(ln, "igst") / 100);
            return obj("productId", i(ln, "productId"), "product", s(p, "name"), "productDesc", s(p, "productDesc"),
                    "description", s(ln, "description"), "hsnId", s(p, "hsnId"), "quantity", d(ln, "quantity"), "rate", d(ln, "rate"),
                    "amount", amount, "totalDiscount", d(ln, "totalDiscount"), "cgst", d(ln, "cgst"), "cgstAmount", cg,
                    "sgst", d(ln, "sgst"), "sgstAmount", sg, "igst", d(ln, "igst"), "igstAmount", ig, "finalAmount", r2(taxable + cg + sg + ig));
        }).collect(Collectors.toList());
    }

    static double sum(List<JsonObject> rows, String key) {
        return r2(rows.stream().mapToDouble(x -> d(x, key)).sum());
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double grandTotal(Store st, JsonObject doc) {
        return sum(lines(st, doc), "finalAmount");
    }

    // ---- filters

    /** Project (accountName), supplier (supplierName) and department filters: ids or names. */
    static boolean common(Store st, JsonObject doc, JsonObject b) {
        return is(f(b, "accountName"), s(doc, "projectId"), st.name("projects", s(doc, "projectId")))
                && is(f(b, "supplierName"), s(doc, "partyId"), st.name("parties", s(doc, "partyId")))
                && is(f(b, "department"), s(doc, "departmentId"), st.name("departments", s(doc, "departmentId")));
    }

    static boolean poMatches(Store st, JsonObject po, JsonObject b) {
        return like(s(po, "purchaseOrderNo"), f(b, "purchaseOrderNo")) && common(st, po, b) && inDates(l(po, "orderDate"), b)
                && is(f(b, "workflowName"), s(po, "workflowName"))
                && is(f(b, "organisationId"), s(po, "orgId"), st.name("organizations", s(po, "orgId")));
    }

    private static boolean taskMatches(Store st, JsonObject t, JsonObject b) {
        JsonObject doc = doc(st, s(t, "poRcFlag"), s(t, "docId"));
        return doc != null && is(f(b, "stageName"), s(t, "stageName")) && like(docNo(doc), f(b, "purchaseOrderNo"))
                && common(st, doc, b) && is(f(b, "poApprovalStatus"), s(doc, "approvalStatus"));
    }

    // ---- rows and details

    /** SearchPOListdto. */
    static JsonObject poRow(Store st, JsonObject po) {
        JsonObject buyer = st.user(s(po, "buyerId"));
        return obj("entityId", i(po, "entityId"), "purchaseOrderNo", s(po, "purchaseOrderNo"), "orderDate", l(po, "orderDate"),
                "orderType", s(po, "orderType"), "accName", st.name("projects", s(po, "projectId")),
                "departmentName", st.name("departments", s(po, "departmentId")), "workflowName", s(po, "workflowName"),
                "approvalStatus", s(po, "approvalStatus"), "createdDate", l(po, "createdDate"), "suppName", st.name("parties", s(po, "partyId")),
                "buyName", fullName(buyer), "grandTotal", grandTotal(st, po), "currency", s(po, "currency"), "currencySymbol", s(po, "currencySymbol"),
                "orgName", st.name("organizations", s(po, "orgId")));
    }

    private static JsonObject rcRow(Store st, JsonObject rc) {
        return obj("entityId", i(rc, "entityId"), "rateContractNo", s(rc, "rateContractNo"), "contractDate", l(rc, "contractDate"),
                "accName", st.name("projects", s(rc, "projectId")), "departmentName", st.name("departments", s(rc, "departmentId")),
                "workflowName", s(rc, "workflowName"), "approvalStatus", s(rc, "approvalStatus"), "suppName", st.name("parties", s(rc, "partyId")));
    }

    /** The organisation, supplier, bill/ship/invoice-to and buyer keys shared by the PO and RC details. */
    private static JsonObject header(Store st, JsonObject doc) {
        JsonObject org = st.byId("organizations", s(doc, "orgId")), party = st.byId("parties", s(doc, "partyId"));
        JsonObject buyer = st.user(s(doc, "buyerId"));
        JsonObject h = obj("organisationName", s(org, "orgName"), "poheadname", s(org, "poheadname"), "poheaddesignation", s(org, "poheaddesignation"),
                "suppName", s(party, "name"), "suppState", s(party, "state"), "suppliernameforhistory", s(party, "name"),
                "supplieraddress", s(party, "address"), "suppliercontact", s(party, "contact"), "supplieremail", s(party, "email"),
                "supplierphone", s(party, "phone"), "billFromGstNo", s(party, "gstNo"), "suppliersReference", s(doc, "suppliersReference"),
                "otherReference", s(doc, "otherReference"), "billtogstin", s(org, "gstin"),
                "buyContactPerson", fullName(buyer), "buyEmail", s(buyer, "emailId"), "buyMobNo", s(buyer, "mobileNumber"),
                "buyBillToState", s(buyer, "state"));
        for (String to : new String[]{"billto", "shipto", "invoiceto"}) {
            h.addProperty(to + "name", to.equals("shipto") ? s(org, "orgName") + " - " + st.name("projects", s(doc, "projectId")) : s(org, "orgName"));
            h.addProperty(to + "addressforhistory", s(org, "orgRegAddress"));
            h.addProperty(to + "contact", s(org, "contact"));
            h.addProperty(to + "email", s(org, "email"));
            h.addProperty(to + "phone", s(org, "phone"));
        }
        for (String k : new String[]{"currency", "currencySymbol", "deliveryTerm", "dispatchThrough", "modeOfPayment", "termsConditions",
            "workflowName", "approvalStatus"}) {
            h.addProperty(k, s(doc, k));
        }
        h.addProperty("accName", st.name("projects", s(doc, "projectId")));
        h.addProperty("departmentName", st.name("departments", s(doc, "departmentId")));
        h.add("attachments", arrOf(doc, "attachments"));
        return h;
    }

    /** SearchResult: the PO detail. */
    static JsonObject poDetail(Store st, JsonObject po) {
        List<JsonObject> lines = lines(st, po);
        JsonObject out = header(st, po);
        out.add("entityId", el(i(po, "entityId")));
        for (String k : new String[]{"purchaseOrderNo", "orderType", "oldPoNo"}) out.addProperty(k, s(po, k));
        out.add("orderDate", el(l(po, "orderDate")));
        out.add("oldPoDate", el(lo(po, "oldPoDate")));
        out.addProperty("isAmendedFlag", b(po, "isAmendedFlag"));
        out.add("totalWithoutTaxes", el(sum(lines, "amount")));
        out.add("discountAmt", el(sum(lines, "totalDiscount")));
        out.add("totalTaxes", el(r2(sum(lines, "cgstAmount") + sum(lines, "sgstAmount") + sum(lines, "igstAmount"))));
        out.add("grandTotal", el(sum(lines, "finalAmount")));
        out.add("productDetailsList", arr(lines));
        return out;
    }

    /** RCViewSearchResult2: the RC detail. */
    static JsonObject rcDetail(Store st, JsonObject rc) {
        List<JsonObject> lines = lines(st, rc);
        JsonObject out = header(st, rc);
        out.add("entityId", el(i(rc, "entityId")));
        out.addProperty("rateContractNo", s(rc, "rateContractNo"));
        out.addProperty("contractType", s(rc, "contractType"));
        out.add("contractDate", el(l(rc, "contractDate")));
        out.add("validTill", el(l(rc, "validTill")));
        out.add("maxLimit", el(d(rc, "maxLimit")));
        out.add("grandTotal", el(sum(lines, "finalAmount")));
        out.add("rcproductDetailsList", arr(lines));
        return out;
    }

    /** TaskMasterSearch1: a PO or RC task row; poId holds the document id for both (rcId too for RC); taskCount counts the document's tasks at this stage. */
    static JsonObject taskRow(Store st, JsonObject t) {
        String flag = s(t, "poRcFlag"), docId = s(t, "docId");
        JsonObject doc = doc(st, flag, docId);
        List<JsonObject> hist = historyRows(st, flag, docId);
        return obj("entityId", i(t, "entityId"), "poId", i(t, "docId"), "rcId", "RC".equals(flag) ? i(t, "docId") : null, "poRcFlag", flag,
                "purchaseOrderNo", docNo(doc), "stageName", s(t, "stageName"), "workflowName", s(doc, "workflowName"),
                "approvalStatus", s(doc, "approvalStatus"), "taskStatus", s(t, "approvalStatus"),
                "actionedBy", hist.isEmpty() ? null : s(hist.get(hist.size() - 1), "updatedBy"), "createdDate", l(t, "createdDate"),
                "orderDate", docDate(doc), "currency", s(doc, "currency"), "currencySymbol", s(doc, "currencySymbol"),
                "grandTotal", grandTotal(st, doc), "orgName", st.name("organizations", s(doc, "orgId")),
                "partyName", st.name("parties", s(doc, "partyId")), "projectName", st.name("projects", s(doc, "projectId")),
                "taskCount", st.where("tasks", x -> flag.equals(s(x, "poRcFlag")) && docId.equals(s(x, "docId"))
                        && s(t, "stageName").equals(s(x, "stageName"))).size(),
                "uploadFile", s(t, "uploadFile"), "remark", s(t, "remark"));
    }

    static List<JsonObject> historyRows(Store st, String doc, String id) {
        return st.where("history", h -> doc.equals(s(h, "doc")) && String.valueOf(id).equals(s(h, "docId"))).stream()
                .sorted(Comparator.comparingLong(h -> l(h, "createdDate"))).collect(Collectors.toList());
    }

    /** WorkFlowHistoryResultDto[] of a PO or RC. */
    private static JsonArray history(Store st, String flag, JsonObject doc) {
        return map(historyRows(st, flag, s(doc, "entityId")), h -> without(h, "entityId", "doc", "docId"));
    }

    private static JsonArray anyHistory(Store st, String id) {
        if (st.byId("purchaseOrders", id) != null) return history(st, "PO", st.byId("purchaseOrders", id));
        if (st.byId("rateContracts", id) != null) return history(st, "RC", st.byId("rateContracts", id));
        throw fail(404, "No purchase order or rate contract " + id);
    }

    /** processworkflow for PO and RC tasks: APPROVED, REJECTED or CANCELLED; the task leaves the pending list. */
    private static JsonObject process(Store st, StubServer.Req r, String flag) {
        JsonObject b = r.json();
        String docId = f(b, "RC".equals(flag) ? "rcId" : "poId");
        JsonObject task = st.byId("tasks", f(b, "entityId"));
        if (task == null || !flag.equals(s(task, "poRcFlag"))) {
            task = st.where("tasks", t -> flag.equals(s(t, "poRcFlag")) && "PENDING".equals(s(t, "approvalStatus"))
                    && s(t, "docId").equals(docId)).stream().findFirst().orElse(null);
        }
        if (task == null) throw fail(404, "No pending " + flag + " task " + nz(f(b, "entityId")));
        if (!"PENDING".equals(s(task, "approvalStatus"))) throw fail(400, "Task " + s(task, "entityId") + " is already " + s(task, "approvalStatus"));
        String status = nz(f(b, "approvalStatus")).toUpperCase();
        if (!status.equals("APPROVED") && !status.equals("REJECTED") && !status.equals("CANCELLED")) {
            throw fail(400, "approvalStatus must be APPROVED, REJECTED or CANCELLED");
        }
        JsonObject doc = doc(st, flag, s(task, "docId"));
        long now = System.currentTimeMillis();
        task.addProperty("approvalStatus", status);
        task.addProperty("remark", s(b, "remark"));
        if (f(b, "uploadFile") != null) task.addProperty("uploadFile", s(b, "uploadFile"));
        task.addProperty("updatedBy", r.userName());
        task.addProperty("updatedDate", now);
        doc.addProperty("approvalStatus", status.equals("REJECTED") ? s(task, "stageName").replace(' ', '_') + "_REJECTED" : status);
        st.all("history").add(obj("entityId", st.nextId("history"), "doc", flag, "docId", i(task, "docId"), "workflowName", s(doc, "workflowName"),
                "stageName", s(task, "stageName"), "approvalStatus", status, "remark", s(b, "remark"), "createdDate", now,
                "updatedBy", r.userName(), "updatedDate", now));
        return taskRow(st, task);
    }
}
