// Stand-in for Firebase's DatabaseReference, written for this project: one in-memory tree per process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;

public class DatabaseReference {
    // Integer keys first, in numeric order, then the others as strings.
    static final Comparator<String> ORDER = Comparator.comparing((String k) -> !k.matches("\\d{1,18}"))
            .thenComparing(k -> k.matches("\\d{1,18}") ? Long.parseLong(k) : 0L).thenComparing(k -> k);
    // Stored maps are TreeMaps that are never changed after they are stored, so snapshots stay as handed out.
    static Object root;
    static final List<Object[]> listeners = new ArrayList<>(); // {path, listener, application}
    static long pushes;
    final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String p) {
        // Keys are not checked for the characters Firebase forbids (. # $ [ ]), and empty segments
        // are dropped.
        return new DatabaseReference(String.join("/", segs(path + "/" + p)));
    }

    public DatabaseReference push() {
        // Keys come from a counter, not Firebase's timestamp-and-random push IDs, but zero padding
        // still sorts them in creation order.
        return child(String.format("-N%018d", ++pushes));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        return updateChildren(Collections.singletonMap("", value));
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<Void> updateChildren(Map<String, Object> values) {
        Object old = root;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            root = put(root, segs(path + "/" + e.getKey()), 0, tree(e.getValue()));
        }
        for (Object[] l : new ArrayList<>(listeners)) {
            Object v = get(root, (String) l[0]);
            if (!Objects.equals(get(old, (String) l[0]), v)) post(l, v);
        }
        // Returns an already finished task, whereas Firebase's task completes only once the server
        // confirms the write.
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        post(new Object[]{path, listener, null}, get(root, path));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object[] l = {path, listener, app()};
        listeners.add(l);
        post(l, get(root, path));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.removeIf(l -> l[1] == listener);
    }

    // A listener left by an earlier Robolectric test (another application) is no longer called.
    void post(Object[] l, Object value) {
        // Only onDataChange is ever delivered; onCancelled, which Firebase calls on a permission
        // denial, never is.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l[2] == null || listeners.contains(l) && l[2] == app()) {
                ((ValueEventListener) l[1]).onDataChange(new DataSnapshot(getKey(), value));
            }
        });
    }

    static Object app() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static List<String> segs(String path) {
        List<String> s = new ArrayList<>(Arrays.asList(path.split("/")));
        s.removeIf(String::isEmpty);
        return s;
    }

    static Object get(Object node, String path) {
        for (String k : segs(path)) node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        return node;
    }

    @SuppressWarnings("unchecked")
    static Object put(Object node, List<String> s, int i, Object value) {
        if (i == s.size()) return value;
        TreeMap<String, Object> m = new TreeMap<>(ORDER);
        if (node instanceof Map) m.putAll((Map<String, Object>) node);
        Object c = put(m.get(s.get(i)), s, i + 1, value);
        if (c == null) m.remove(s.get(i));
        else m.put(s.get(i), c);
        return m.isEmpty() ? null : m;
    }

    static String prop(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    // Turns a value as the app passes it into its stored form: Long, Double, String, Boolean or a TreeMap.
    static Object tree(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == (long) d ? (Object) (long) d : d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        Map<String, Object> m = new HashMap<>();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), e.getValue());
        } else if (v instanceof List) {
            for (Object o : (List<?>) v) m.put(String.valueOf(m.size()), o);
        } else {
            try {
                // @Exclude and @PropertyName annotations, which Firebase honors, are ignored when
                // reading getters.
                for (Method g : v.getClass().getMethods()) {
                    String n = g.getName();
                    int p = n.startsWith("get") ? 3 : n.startsWith("is") && g.getReturnType() == boolean.class ? 2 : 0;
                    if (p > 0 && n.length() > p && g.getParameterCount() == 0 && g.getDeclaringClass() != Object.class
                            && !Modifier.isStatic(g.getModifiers())) m.put(prop(n.substring(p)), g.invoke(v));
                }
                for (Field f : v.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) m.put(f.getName(), f.get(v));
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        TreeMap<String, Object> t = new TreeMap<>(ORDER);
        for (Map.Entry<String, Object> e : m.entrySet()) {
            Object c = tree(e.getValue());
            if (c != null) t.put(e.getKey(), c);
        }
        return t.isEmpty() ? null : t;
    }
}
