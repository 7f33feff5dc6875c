package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the Firebase Realtime Database client: the value found at a path of the shipped
 * document (a JSON object, array or plain value, or null where the path isn't there).
 */
public class DataSnapshot {
        private final Object mValue;

        DataSnapshot(Object value) {
                mValue = value;
        }

        /** An array's items in order, an object's values ordered by key; nothing for any other value. */
        public Iterable<DataSnapshot> getChildren() {
                List<DataSnapshot> children = new ArrayList<>();
                if (mValue instanceof JSONArray) {
                        JSONArray array = (JSONArray) mValue;
                        for (int i = 0; i < array.length(); i++) {
                                children.add(new DataSnapshot(array.opt(i)));
                        }
                } else if (mValue instanceof JSONObject) {
                        List<String> keys = new ArrayList<>();
                        for (Iterator<String> it = ((JSONObject) mValue).keys(); it.hasNext(); ) {
                                keys.add(it.next());
                        }
                        // String order puts "10" before "9"; the real client sorts integer keys
                        // numerically first.
                        Collections.sort(keys);
                        for (String key : keys) {
                                children.add(new DataSnapshot(((JSONObject) mValue).opt(key)));
                        }
                }
                return children;
        }

        /** Fills a new instance of the class, each String field from the object's key of the same name. */
        public <T> T getValue(Class<T> valueType) {
                // A plain value gives null here even for String.class; the real client converts
                // it.
                if (!(mValue instanceof JSONObject)) {
                        return null;
                }
                JSONObject object = (JSONObject) mValue;
                try {
                        Constructor<T> constructor = valueType.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        T value = constructor.newInstance();
                        for (Field field : valueType.getDeclaredFields()) {
                                if (object.has(field.getName())) {
                                        field.setAccessible(true);
                                        field.set(value, object.getString(field.getName()));
                                }
                        }
                        return value;
                } catch (Exception e) {
                        throw new RuntimeException("Can't convert the value to " + valueType.getName(), e);
                }
        }
}
