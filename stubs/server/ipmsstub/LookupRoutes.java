package ipmsstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static ipmsstub.Store.*;

/** Drop-down lists (StateDto: selectionid, selectionvalue): lookups and geography. */
final class LookupRoutes {
    private LookupRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.open("GET", "ipms/department/selectionlist", r -> named(st, "departments"));
        s.open("GET", "ipms/organization/selectionlist", r ->
                map(st.where("organizations", o -> !b(o, "isDeleted")), o -> selection(s(o, "entityId"), s(o, "orgName"))));
        s.on("GET", "ipms/project/selectionlist", r -> named(st, "projects"));
        s.on("GET", "ipms/party/getpartyselectionlist", r -> named(st, "parties"));
        s.on("GET", "ipms/product/getProductList", r -> named(st, "products"));
        s.on("GET", "ipms/category/getAllParentCategory", r -> children(st, "productCategories", null));
        s.on("GET", "ipms/category/getActiveSubCategoryfromParent", r -> children(st, "productCategories", r.q("parent")));
        s.on("GET", "ipms/category/getActiveSubCategoryfromParent/{id}", r -> children(st, "productCategories", r.p("id")));
        s.on("GET", "ipms/ticketcategory/getAllCategoryList", r -> children(st, "ticketCategories", null));
        s.on("GET", "ipms/ticketcategory/getSubcategoryByCategory/{id}", r -> children(st, "ticketCategories", r.p("id")));
        s.on("GET", "ipms/ticketclassification/getAllClassificationList", r -> named(st, "classifications"));

        // Geography: selectionid == selectionvalue == the name; a parent may be given by name or code.
        s.open("GET", "ipms/geograpghy/getActiveState", r -> geoList(st, "STATE", null));
        s.open("GET", "ipms/geograpghy/getActiveDistrict/{state}", r -> geoList(st, "DISTRICT", r.p("state")));
        s.on("GET", "ipms/city/getAllCityList", r -> geoList(st, "CITY", null));
        s.on("GET", "ipms/city/getActiveCityFromDistrict/{district}", r -> geoList(st, "CITY", r.p("district")));
        s.on("GET", "ipms/policestation/getActivePoliceStationFromCity/{city}", r -> geoList(st, "POLICESTATION", r.p("city")));
        s.on("GET", "ipms/location/getAllLocationList", r -> geoList(st, "LOCATION", null));
        s.on("GET", "ipms/location/getActiveLocationFromPoliceStation/{ps}", r -> geoList(st, "LOCATION", r.p("ps")));
        s.on("GET", "ipms/location/getActiveLocationFromCity/{city}", r -> {
            List<String> stations = geoRows(st, "POLICESTATION", r.p("city")).stream().map(g -> s(g, "name")).collect(Collectors.toList());
            return map(st.where("geography", g -> "LOCATION".equals(s(g, "type")) && stations.contains(s(g, "parent"))),
                    g -> selection(s(g, "name"), s(g, "name")));
        });
    }

    private static JsonArray named(Store st, String coll) {
        return map(st.all(coll), o -> selection(s(o, "id"), s(o, "name")));
    }

    /** Category-style lists: the top level (parent null) or the children of a parent given by id or name. */
    private static JsonArray children(Store st, String coll, String parent) {
        JsonObject p = parent == null ? null : st.byId(coll, parent) != null ? st.byId(coll, parent) : st.find(coll, "name", parent);
        if (parent != null && p == null) return new JsonArray();
        return map(st.where(coll, o -> p == null ? s(o, "parent") == null : s(p, "id").equals(s(o, "parent"))), o -> selection(s(o, "id"), s(o, "name")));
    }

    static JsonObject geo(Store st, String type, String name) {
        for (JsonObject g : st.all("geography")) {
            if (type.equals(s(g, "type")) && name != null && (name.equalsIgnoreCase(s(g, "name")) || name.equals(s(g, "code")))) return g;
        }
        return null;
    }

    /** Geography rows of a type, all of them or those under a parent (name or code). */
    private static List<JsonObject> geoRows(Store st, String type, String parent) {
        JsonObject p = parent == null ? null : st.where("geography", g -> parent.equals(s(g, "code"))).stream().findFirst().orElse(null);
        String parentName = p != null ? s(p, "name") : parent;
        return st.where("geography", g -> type.equals(s(g, "type")) && (parentName == null || parentName.equalsIgnoreCase(s(g, "parent"))));
    }

    private static JsonArray geoList(Store st, String type, String parent) {
        return map(geoRows(st, type, parent), g -> selection(s(g, "name"), s(g, "name")));
    }
}
