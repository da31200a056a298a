// Stand-in for Firebase's DataSnapshot, written for this project.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    final String key;
    final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChildren() {
        return value instanceof Map;
    }

    public long getChildrenCount() {
        return hasChildren() ? ((Map<?, ?>) value).size() : 0;
    }

    public DataSnapshot child(String path) {
        List<String> s = DatabaseReference.segs(path);
        return new DataSnapshot(s.isEmpty() ? key : s.get(s.size() - 1), DatabaseReference.get(value, path));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> l = new ArrayList<>();
        if (hasChildren()) for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) l.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        return l;
    }

    public Object getValue() {
        return convert(value, Object.class);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    // Maps come back as new HashMaps (or lists, or plain classes through a no-arg constructor and setters / public fields).
    static Object convert(Object v, Class<?> c) {
        if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            // Object.class takes this branch, so getValue() never gives a List here, whereas
            // Firebase returns one for integer-keyed children.
            if (c.isAssignableFrom(HashMap.class)) {
                Map<Object, Object> r = new HashMap<>();
                m.forEach((k, x) -> r.put(k, convert(x, Object.class)));
                return r;
            }
            if (c.isAssignableFrom(ArrayList.class)) {
                List<Object> r = new ArrayList<>();
                for (Object x : m.values()) r.add(convert(x, Object.class));
                return r;
            }
            try {
                Constructor<?> k = c.getDeclaredConstructor();
                k.setAccessible(true);
                Object o = k.newInstance();
                for (Method s : c.getMethods()) {
                    String n = s.getName();
                    // Property names come only from setter names; @PropertyName annotations, which
                    // Firebase honors, are ignored.
                    Object x = n.startsWith("set") && n.length() > 3 && s.getParameterCount() == 1 ? m.get(DatabaseReference.prop(n.substring(3))) : null;
                    if (x != null) s.invoke(o, convert(x, s.getParameterTypes()[0]));
                }
                for (Field f : c.getFields()) {
                    if (m.containsKey(f.getName()) && !Modifier.isStatic(f.getModifiers())) f.set(o, convert(m.get(f.getName()), f.getType()));
                }
                return o;
            } catch (ReflectiveOperationException e) {
                // Failures surface as a plain RuntimeException, not Firebase's DatabaseException.
                throw new RuntimeException(e);
            }
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
        }
        return c == boolean.class ? (Boolean) v : c.cast(v);
    }
}
