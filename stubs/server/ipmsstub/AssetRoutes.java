package ipmsstub;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static ipmsstub.Store.*;

/**
 * Assets, their audit trail and the asset count report. An asset stores only its location; the
 * police station, city, district and state come from the geography records above it.
 */
final class AssetRoutes {
    /** Report type: the grouping keys (parent, child) of the asset rows. */
    private static final Map<String, String[]> REPORTS = Map.of(
            "CITY", new String[]{"city", null}, "CATEGORY", new String[]{"category", null}, "CATEGOTY", new String[]{"category", null},
            "PROJECT", new String[]{"projectname", null}, "ACCOUNT", new String[]{"projectname", null}, "LOCATION", new String[]{"location", null},
            "SUBCATEGORY", new String[]{"category", "subcategory"}, "CITYSUBCATEGORY", new String[]{"city", "subcategory"},
            "LOCATIONSUBCATEGORY", new String[]{"location", "subcategory"});
    private static final String[] PLACE = {"location", "policestation", "city", "district", "state"};
    private static final String[] GEO_TYPES = {"LOCATION", "POLICESTATION", "CITY", "DISTRICT", "STATE"};

    private AssetRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "ipms/asset/assetByFilter", r -> {
            JsonObject b = r.json();
            return page(rows(st).stream().filter(a -> like(s(a, "assetname"), f(b, "assetname"))
                    && like(s(a, "serialno"), f(b, "serialno")) && like(s(a, "assettag"), f(b, "assettag"))
                    && is(f(b, "projectname"), s(a, "projectid"), s(a, "projectname"))
                    && is(f(b, "category"), s(a, "categoryid"), s(a, "category")) && is(f(b, "subcategory"), s(a, "subcategoryid"), s(a, "subcategory"))
                    && is(f(b, "state"), s(a, "state")) && is(f(b, "district"), s(a, "district")) && is(f(b, "city"), s(a, "city"))
                    && is(f(b, "policestation"), s(a, "policestation")) && is(f(b, "location"), s(a, "location"))
                    && is(f(b, "locationid"), s(a, "location"))).collect(Collectors.toList()), r);
        });
        s.on("PUT", "ipms/asset", r -> update(st, r));
        s.on("GET", "ipms/asset/getAuditTrail/{id}", r -> {
            JsonObject a = row(st, st.need("assets", r.p("id"), "asset"));
            return map(st.where("assetAudit", x -> s(a, "entityId").equals(s(x, "assetId"))).stream()
                    .sorted(Comparator.comparingLong(x -> l(x, "createdDate"))).collect(Collectors.toList()), x -> {
                        JsonObject at = place(st, s(x, "location"));
                        return obj("assetname", s(a, "assetname"), "assettag", s(a, "assettag"), "category", s(a, "category"),
                                "subcategory", s(a, "subcategory"), "city", s(at, "city"), "policestation", s(at, "policestation"),
                                "location", s(at, "location"), "operation", s(x, "operation"), "createdDate", l(x, "createdDate"),
                                "updatedBy", s(x, "updatedBy"));
                    });
        });
        s.on("GET", "ipms/asset/{id}", r -> {
            JsonObject a = st.need("assets", r.p("id"), "asset"), v = row(st, a);
            v.addProperty("vendorname", st.name("parties", s(a, "vendorid")));
            return one(v);
        });
        s.on("GET", "ipms/assetreport/{wise}", r -> {
            String[] keys = REPORTS.get(r.p("wise").toUpperCase());
            if (keys == null) throw fail(400, "Unknown report " + r.p("wise") + "; use one of " + new TreeMap<>(REPORTS).keySet());
            String district = blank(r.q("district")), state = blank(r.q("state"));
            List<JsonObject> rows = rows(st).stream().filter(a -> is(district, s(a, "district")) && is(state, s(a, "state"))).collect(Collectors.toList());
            TreeMap<String, Long> counts = new TreeMap<>(countBy(rows, a -> s(a, keys[0]) + "\n" + (keys[1] == null ? "" : s(a, keys[1]))));
            return map(counts.entrySet(), e -> {
                String[] pc = e.getKey().split("\n", 2);
                return obj("parent", pc[0], "child", keys[1] == null ? null : pc[1], "count", e.getValue());
            });
        });
    }

    private static String blank(String v) {
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** The location and the geography above it, by name. */
    static JsonObject place(Store st, String location) {
        JsonObject out = new JsonObject();
        String name = location;
        for (int n = 0; n < PLACE.length; n++) {
            JsonObject g = LookupRoutes.geo(st, GEO_TYPES[n], name);
            out.addProperty(PLACE[n], g == null ? (n == 0 ? location : null) : s(g, "name"));
            name = g == null ? null : s(g, "parent");
        }
        return out;
    }

    /** AssetLocationDetailsResultDto (vendorname holds the vendor id as text). */
    static JsonObject row(Store st, JsonObject a) {
        JsonObject out = obj("entityId", i(a, "entityId"), "assetname", s(a, "assetname"), "assettag", s(a, "assettag"),
                "serialno", s(a, "serialno"), "assetstatus", s(a, "assetstatus"), "categoryid", s(a, "categoryId"),
                "category", st.name("ticketCategories", s(a, "categoryId")), "subcategoryid", s(a, "subcategoryId"),
                "subcategory", st.name("ticketCategories", s(a, "subcategoryId")), "productid", lo(a, "productid"),
                "productname", st.name("products", s(a, "productid")), "projectid", lo(a, "projectid"),
                "projectname", st.name("projects", s(a, "projectid")), "vendorname", s(a, "vendorid"), "orderno", s(a, "orderno"),
                "deliverychallanno", s(a, "deliverychallanno"), "depreciation", s(a, "depreciation"), "eol", s(a, "eol"),
                "purchasedate", a.get("purchasedate"), "warrantytilldate", a.get("warrantytilldate"), "notes", s(a, "notes"));
        place(st, s(a, "location")).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    /** PUT ipms/asset: changes the fields sent; a new location moves the asset. Adds an audit row. */
    private static JsonObject update(Store st, StubServer.Req r) {
        JsonObject b = r.json(), a = st.need("assets", f(b, "entityId"), "asset");
        for (String k : new String[]{"assetname", "assetstatus", "assettag", "deliverychallanno", "depreciation", "eol", "notes", "orderno", "serialno"}) {
            if (b.has(k)) a.add(k, b.get(k));
        }
        for (String k : new String[]{"purchasedate", "warrantytilldate"}) {
            if (b.has(k)) a.add(k, nz(s(b, k)).matches("-?\\d+(\\.\\d+)?") ? el(l(b, k)) : b.get(k));
        }
        if (f(b, "productid") != null) a.addProperty("productid", i(st.need("products", f(b, "productid"), "product"), "id"));
        if (f(b, "projectname") != null) a.addProperty("projectid", i(lookup(st, "projects", f(b, "projectname"), "project"), "id"));
        if (f(b, "vendorname") != null) a.addProperty("vendorid", i(lookup(st, "parties", f(b, "vendorname"), "vendor"), "id"));
        String loc = f(b, "location");
        boolean moved = loc != null && !loc.equalsIgnoreCase(s(a, "location"));
        if (moved) {
            JsonObject g = LookupRoutes.geo(st, "LOCATION", loc);
            if (g == null) throw fail(400, "No location " + loc);
            a.addProperty("location", s(g, "name"));
        }
        st.all("assetAudit").add(obj("entityId", st.nextId("assetAudit"), "assetId", i(a, "entityId"), "operation", moved ? "RELOCATED" : "UPDATED",
                "location", s(a, "location"), "createdDate", System.currentTimeMillis(), "updatedBy", r.userName()));
        return row(st, a);
    }

    private static JsonObject lookup(Store st, String coll, String idOrName, String what) {
        JsonObject o = st.byId(coll, idOrName) != null ? st.byId(coll, idOrName) : st.find(coll, "name", idOrName);
        if (o == null) throw fail(400, "No " + what + " " + idOrName);
        return o;
    }

    private static List<JsonObject> rows(Store st) {
        return st.all("assets").stream().map(a -> row(st, a)).collect(Collectors.toList());
    }
}
