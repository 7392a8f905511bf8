/*
 * Registers login-protected GET and POST report routes on the server; each handler reads the
 * in-memory purchase orders, payments, tickets and approval lists from the Store when the request
 * arrives, filters and groups them, sorts them (newest order date first for orders, earliest due
 * date first for payments) and returns JSON rows, paged through slice only when a page query is
 * given. A filter left out of the request body matches every record.
 */
package ipmsstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static ipmsstub.Store.*;

/** The home dashboard counts and the PO, payment reports, all computed from the records. */
final class ReportRoutes {
    private ReportRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "ipms/user/getDashboardCount", r -> {
            JsonArray out = new JsonArray();
            out.add(obj("assets", st.all("assets").size(), "tickets", st.where("tickets", t -> !TicketRoutes.CLOSED.contains(s(t, "ticketStatus"))).size(),
                    "pendingpo", count(st, "purchaseOrders", true), "approvedpo", count(st, "purchaseOrders", false),
                    "pendingrc", count(st, "rateContracts", true), "approvedrc", count(st, "rateContracts", false),
                    "pendingprs", count(st, "prs", true), "approvedprs", count(st, "prs", false)));
            return out;
        });
        s.on("GET", "ipms/purchaseorderreports/getApprovalCount", r -> approvalCount(st, null));
        s.on("GET", "ipms/purchaseorderreports/getApprovalCount/{project}", r -> approvalCount(st, r.p("project")));
        s.on("POST", "ipms/purchaseorderreports/getAllApprovalReport", r -> slice(pos(st, po -> is(f(r.json(), "approvalStatus"), s(po, "approvalStatus"))
                && PurchaseRoutes.common(st, po, r.json())), r));
        s.on("POST", "ipms/purchaseorderreports/getAllSupplierReport", r -> slice(pos(st, po -> PurchaseRoutes.common(st, po, r.json())
                && inDates(l(po, "orderDate"), r.json())), r));
        // Category / product wise: the POs with at least one line matching the fields of the mode sent,
        // category and subCategory (Category, also the default) or productId (Product).
        s.on("POST", "ipms/purchaseorderreports/getCatWiseReport", r -> {
            JsonObject b = r.json();
            boolean byProduct = "Product".equalsIgnoreCase(f(b, "wiseReport"));
            return slice(pos(st, po -> PurchaseRoutes.common(st, po, b) && inDates(l(po, "orderDate"), b)
                    && objs(arrOf(po, "productDetailsList")).stream().map(ln -> st.byId("products", s(ln, "productId"))).anyMatch(p -> byProduct
                    ? is(f(b, "productId"), s(p, "id"), s(p, "name"))
                    : is(f(b, "category"), s(p, "categoryId"), st.name("productCategories", s(p, "categoryId")))
                            && is(f(b, "subCategory"), s(p, "subCategoryId"), st.name("productCategories", s(p, "subCategoryId"))))), r);
        });
        // Periodic: PO count and total per project (PROJECT) or per supplier (SUPPLIER, also the default).
        s.on("POST", "ipms/purchaseorderreports/getProjectVendorWiseReport", r -> {
            JsonObject b = r.json();
            boolean byProject = "PROJECT".equalsIgnoreCase(f(b, "wiseReport"));
            Map<String, double[]> groups = new TreeMap<>();
            for (JsonObject po : st.where("purchaseOrders", po -> inDates(l(po, "orderDate"), b))) {
                String name = byProject ? st.name("projects", s(po, "projectId")) : st.name("parties", s(po, "partyId"));
                double[] g = groups.computeIfAbsent(nz(name), k -> new double[2]);
                g[0]++;
                g[1] += PurchaseRoutes.grandTotal(st, po);
            }
            return slice(groups.entrySet().stream().map(e -> obj("name", e.getKey(), "count", (long) e.getValue()[0],
                    "allTotalOfPo", PurchaseRoutes.r2(e.getValue()[1]))).collect(Collectors.toList()), r);
        });
        // Pending payments: unpaid instalments due up to the end of toDate.
        s.on("POST", "ipms/popayment/getpendingpaymentreport", r -> {
            Long to = lo(r.json(), "toDate");
            return slice(payments(st, p -> !b(p, "paid") && (to == null || l(p, "dueDate") < dayStart(to) + DAY)), r);
        });
        // Month-wise: every instalment due in that month of that year.
        s.on("POST", "ipms/popayment/getmonthwisepaymentreport", r -> {
            int month = parseInt(f(r.json(), "month"), 0), year = parseInt(f(r.json(), "year"), 0);
            if (month < 1 || month > 12 || year < 1) throw fail(400, "Give a month (1-12) and a year");
            return slice(payments(st, p -> {
                Calendar c = Calendar.getInstance(ZONE);
                c.setTimeInMillis(l(p, "dueDate"));
                return c.get(Calendar.MONTH) + 1 == month && c.get(Calendar.YEAR) == year;
            }), r);
        });
    }

    private static long count(Store st, String coll, boolean pending) {
        return st.where(coll, o -> pending ? nz(s(o, "approvalStatus")).endsWith("PENDING") : "APPROVED".equals(s(o, "approvalStatus"))).size();
    }

    private static JsonArray approvalCount(Store st, String project) {
        String p = project == null || project.trim().isEmpty() || project.equals("0") || project.equalsIgnoreCase("null") ? null : project.trim();
        Map<String, Long> counts = new TreeMap<>(countBy(st.where("purchaseOrders",
                po -> is(p, s(po, "projectId"), st.name("projects", s(po, "projectId")))), po -> s(po, "approvalStatus")));
        return map(counts.entrySet(), e -> obj("approvalStatus", e.getKey(), "approvalStatusCount", e.getValue()));
    }

    private static List<JsonObject> pos(Store st, Predicate<JsonObject> p) {
        return st.where("purchaseOrders", p).stream().sorted(newestFirst("orderDate")).map(po -> PurchaseRoutes.poRow(st, po)).collect(Collectors.toList());
    }

    /** PendingPaymentReportResultDto rows, by due date. */
    private static List<JsonObject> payments(Store st, Predicate<JsonObject> p) {
        return st.where("payments", p).stream().sorted(Comparator.comparingLong(x -> l(x, "dueDate"))).map(x -> {
            JsonObject po = st.byId("purchaseOrders", s(x, "poId"));
            return obj("entityId", i(x, "entityId"), "poNumber", s(po, "purchaseOrderNo"), "partyName", st.name("parties", s(po, "partyId")),
                    "amount", d(x, "amount"), "currentDate", day(l(x, "dueDate")), "dueDate", l(x, "dueDate"), "paid", b(x, "paid"));
        }).collect(Collectors.toList());
    }
}
