package ipmsstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static ipmsstub.Store.*;

/** Roles and menu rights, menus, user profiles and organizations. */
final class AdminRoutes {
    private static final String[] PROFILE_KEYS = {"firstName", "lastName", "gender", "bloodGroup", "dob", "emailId", "mobileNumber",
        "emergencyContactPerson", "emergencyContactMobile", "address", "country", "state", "district", "department", "designation",
        "doj", "employeeCode", "profileImage"};
    private static final String[] ORG_KEYS = {"orgName", "orgPan", "orgRegAddress", "orgTan", "orgDirectors", "orgCountry"};

    private AdminRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // ---- roles and their menu rights
        s.on("GET", "ipms/role", r -> arr(st.all("roles")));
        s.open("GET", "ipms/role/selectionlist", r ->
                map(st.where("roles", o -> !b(o, "deleted")), o -> selection(s(o, "rolename"), s(o, "rolename"))));
        s.on("GET", "ipms/role/menuhierarchy", r -> hierarchy(st, null));
        s.on("GET", "ipms/role/menuhierarchy/{name}", r -> hierarchy(st, role(st, r.p("name"))));
        s.on("POST", "ipms/role", r -> {
            String name = f(r.json(), "rolename");
            if (name == null) throw fail(400, "A role name is required");
            if (st.find("roles", "rolename", name) != null) throw fail(400, "Role " + name + " already exists");
            JsonObject role = obj("rolename", name, "deleted", b(r.json(), "deleted"), "menuRights", rights(arrOf(r.json(), "menuRights")));
            st.all("roles").add(role);
            return role;
        });
        s.on("PUT", "ipms/role", r -> {
            JsonObject role = role(st, f(r.json(), "rolename"));
            role.add("menuRights", rights(arrOf(r.json(), "menuRights")));
            if (s(r.json(), "deleted") != null) role.addProperty("deleted", b(r.json(), "deleted"));
            return role;
        });
        s.on("DELETE", "ipms/role/{name}", r -> {
            JsonObject role = role(st, r.p("name"));
            role.addProperty("deleted", true);
            return role;
        });

        // ---- menus
        s.on("POST", "ipms/menu/menuByFilter", r -> map(st.where("menus",
                m -> like(s(m, "displayname"), f(r.json(), "displayname")) && like(s(m, "menuname"), f(r.json(), "menuname"))),
                m -> menuDto(st, m)));
        s.on("GET", "ipms/menu/selectionlist", r -> map(menus(st, null), m -> selection(s(m, "menuname"), s(m, "displayname"))));
        s.on("POST", "ipms/menu", r -> {
            String name = f(r.json(), "menuname");
            if (name == null) throw fail(400, "A menu name is required");
            if (st.find("menus", "menuname", name) != null) throw fail(400, "Menu " + name + " already exists");
            JsonObject m = obj("menuname", name, "deleted", false);
            applyMenu(st, r.json(), m);
            st.all("menus").add(m);
            return menuDto(st, m);
        });
        s.on("PUT", "ipms/menu", r -> {
            JsonObject m = menu(st, f(r.json(), "menuname"));
            applyMenu(st, r.json(), m);
            return menuDto(st, m);
        });
        s.on("DELETE", "ipms/menu/{name}", r -> {
            JsonObject m = menu(st, r.p("name"));
            m.addProperty("deleted", true);
            return menuDto(st, m);
        });

        // ---- user profiles
        s.open("GET", "ipms/userprofile/selectionlist", r ->
                map(st.where("users", u -> !b(u, "deleted")), u -> selection(s(u, "entityId"), s(u, "emailId"))));
        s.on("GET", "ipms/userprofile/profileByFilter", r -> map(st.where("users", u -> !b(u, "deleted")),
                u -> obj("entityId", i(u, "entityId"), "fullName", fullName(u), "userName", s(u, "userName"))));
        s.on("POST", "ipms/userprofile/profileByFilter", r -> {
            JsonObject b = r.json();
            String org = f(b, "organizations"), role = f(b, "roles");
            return map(st.where("users", u -> like(fullName(u), f(b, "fullName")) && like(s(u, "employeeCode"), f(b, "employeeCode"))
                    && like(s(u, "designation"), f(b, "designation")) && like(s(u, "department"), f(b, "department"))
                    && (role == null || AuthRoutes.roleNames(u).stream().anyMatch(n -> n.equalsIgnoreCase(role)))
                    && (org == null || objs(arrOf(u, "organizations")).stream().anyMatch(o -> org.equals(s(o, "entityId"))))
                    && (s(b, "confirmed") == null || b(b, "confirmed") == b(u, "confirmed"))), u -> profile(st, u));
        });
        s.on("GET", "ipms/userprofile/myprofile", r -> profile(st, r.user));
        s.on("GET", "ipms/userprofile/{id}", r -> profile(st, st.need("users", r.p("id"), "user profile")));
        s.on("DELETE", "ipms/userprofile/{id}", r -> {
            JsonObject u = st.need("users", r.p("id"), "user profile");
            u.addProperty("deleted", true);
            return profile(st, u);
        });
        s.on("GET", "ipms/userprofile/lockUnlockProfile/{op}/{id}", r -> {
            JsonObject u = st.need("users", r.p("id"), "user profile");
            if (!r.p("op").equalsIgnoreCase("LOCK") && !r.p("op").equalsIgnoreCase("UNLOCK")) throw fail(400, "Use LOCK or UNLOCK");
            u.addProperty("blocked", r.p("op").equalsIgnoreCase("LOCK"));
            JsonObject out = profile(st, u);
            out.addProperty("username", s(u, "userName"));
            return out;
        });
        s.on("PUT", "ipms/userprofile/admin", r -> {
            JsonObject u = st.byId("users", f(r.json(), "entityId"));
            if (u == null) u = AuthRoutes.byLogin(st, f(r.json(), "userName"));
            if (u == null) throw fail(404, "No user profile " + s(r.json(), "entityId"));
            copyProfile(st, r.json(), u);
            return profile(st, u);
        });

        // ---- organizations
        s.on("GET", "ipms/organization", r -> arr(st.all("organizations")));
        s.on("POST", "ipms/organization", r -> {
            if (f(r.json(), "orgName") == null) throw fail(400, "An organization name is required");
            JsonObject o = obj("entityId", st.nextId("organizations"), "isDeleted", false);
            for (String k : ORG_KEYS) o.add(k, r.json().has(k) ? r.json().get(k) : JsonNull.INSTANCE);
            st.all("organizations").add(o);
            return o;
        });
        s.on("PUT", "ipms/organization", r -> {
            JsonObject o = st.need("organizations", f(r.json(), "entityId"), "organization");
            for (String k : ORG_KEYS) if (r.json().has(k)) o.add(k, r.json().get(k));
            return o;
        });
        s.on("DELETE", "ipms/organization/{id}", r -> {
            JsonObject o = st.need("organizations", r.p("id"), "organization");
            o.addProperty("isDeleted", true);
            return o;
        });
    }

    // ---- helpers shared with the other areas

    /** A user record as GetProfileResponse (no password; organization names and role states filled in). */
    static JsonObject profile(Store st, JsonObject u) {
        JsonObject p = without(u, "password");
        p.add("organizations", map(objs(arrOf(u, "organizations")),
                o -> obj("entityId", i(o, "entityId"), "orgName", st.name("organizations", i(o, "entityId")))));
        p.add("roles", map(AuthRoutes.roleNames(u), rn -> {
            JsonObject role = st.find("roles", "rolename", rn);
            return obj("rolename", rn, "deleted", role != null && b(role, "deleted"));
        }));
        return p;
    }

    /** Copies the profile fields of a GetProfileResponse body into a user record. */
    static void copyProfile(Store st, JsonObject b, JsonObject u) {
        for (String k : PROFILE_KEYS) {
            if (b.has(k)) u.add(k, b.get(k));
            else if (!u.has(k)) u.add(k, JsonNull.INSTANCE);
        }
        if (b.has("roles") || !u.has("roles")) u.add("roles", map(objs(arrOf(b, "roles")), o -> obj("rolename", s(o, "rolename"))));
        if (b.has("organizations") || !u.has("organizations")) {
            u.add("organizations", map(objs(arrOf(b, "organizations")), o -> obj("entityId", i(o, "entityId"))));
        }
        if (b.has("mappeddistrict") || !u.has("mappeddistrict")) u.add("mappeddistrict", map(objs(arrOf(b, "mappeddistrict")), md -> {
            JsonObject id = md.has("id") && md.get("id").isJsonObject() ? md.getAsJsonObject("id") : new JsonObject();
            JsonObject g = LookupRoutes.geo(st, "DISTRICT", s(id, "geographyname"));
            return obj("id", obj("geographyname", s(id, "geographyname"), "parentgeography", g != null ? s(g, "parent") : s(id, "parentgeography")),
                    "geographycode", g == null ? null : i(g, "code"), "deleted", false);
        }));
    }

    /** The active menus under a parent (null: the top-level menus), by menu order. */
    static List<JsonObject> menus(Store st, String parent) {
        return st.where("menus", m -> !b(m, "deleted") && (parent == null ? s(m, "parent") == null : parent.equalsIgnoreCase(s(m, "parent"))))
                .stream().sorted(Comparator.comparingInt(m -> i(m, "menuorder"))).collect(Collectors.toList());
    }

    static JsonObject menuFields(JsonObject m) {
        return obj("menuname", s(m, "menuname"), "displayname", s(m, "displayname"), "description", s(m, "description"),
                "urlpath", s(m, "urlpath"), "deleted", b(m, "deleted"));
    }

    private static JsonObject menuDto(Store st, JsonObject m) {
        JsonObject out = menuFields(m), parent = s(m, "parent") == null ? null : st.find("menus", "menuname", s(m, "parent"));
        out.addProperty("menuorder", i(m, "menuorder"));
        out.add("parent", parent == null ? JsonNull.INSTANCE : obj("menuname", s(parent, "menuname"), "displayname", s(parent, "displayname")));
        out.add("childmenu", map(menus(st, s(m, "menuname")), AdminRoutes::menuFields));
        return out;
    }

    private static void applyMenu(Store st, JsonObject b, JsonObject m) {
        JsonElement p = b.get("parent");
        String parent = p != null && p.isJsonObject() ? f(p.getAsJsonObject(), "menuname") : null;
        if (parent != null && (parent.equalsIgnoreCase(s(m, "menuname")) || st.find("menus", "menuname", parent) == null)) {
            throw fail(400, "No parent menu " + parent);
        }
        m.addProperty("displayname", s(b, "displayname"));
        if (f(b, "description") != null || s(m, "description") == null) m.addProperty("description", nz(f(b, "description"), s(b, "displayname")));
        m.addProperty("urlpath", s(b, "urlpath"));
        m.addProperty("menuorder", parseInt(s(b, "menuorder"), 0));
        m.addProperty("parent", parent);
    }

    private static JsonObject menu(Store st, String name) {
        JsonObject m = st.find("menus", "menuname", name);
        if (m == null) throw fail(404, "No menu " + name);
        return m;
    }

    private static JsonObject role(Store st, String name) {
        JsonObject role = st.find("roles", "rolename", name);
        if (role == null) throw fail(404, "No role " + name);
        return role;
    }

    /** Menu rights as stored: one flat entry per menu, children included. */
    private static JsonArray rights(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objs(in)) {
            if (f(o, "menuName") == null) continue;
            out.add(obj("menuName", s(o, "menuName"), "enableView", b(o, "enableView"), "enableAdd", b(o, "enableAdd"),
                    "enableEdit", b(o, "enableEdit"), "enableDelete", b(o, "enableDelete")));
            out.addAll(rights(arrOf(o, "childMenuRights")));
        }
        return out;
    }

    /** AssignMenuRightDto: every active parent menu with its children, flagged with the role's rights (none when role is null). */
    private static JsonObject hierarchy(Store st, JsonObject role) {
        Map<String, JsonObject> have = new HashMap<>();
        if (role != null) for (JsonObject o : objs(arrOf(role, "menuRights"))) have.put(s(o, "menuName"), o);
        JsonArray rights = map(menus(st, null), p -> right(p, have, map(menus(st, s(p, "menuname")), c -> right(c, have, new JsonArray()))));
        return obj("rolename", role == null ? null : s(role, "rolename"), "menuRights", rights, "deleted", role != null && b(role, "deleted"));
    }

    private static JsonObject right(JsonObject menu, Map<String, JsonObject> have, JsonArray children) {
        JsonObject g = have.get(s(menu, "menuname"));
        return obj("menuName", s(menu, "menuname"), "displayname", s(menu, "displayname"), "enableView", b(g, "enableView"),
                "enableAdd", b(g, "enableAdd"), "enableEdit", b(g, "enableEdit"), "enableDelete", b(g, "enableDelete"), "childMenuRights", children);
    }
}
