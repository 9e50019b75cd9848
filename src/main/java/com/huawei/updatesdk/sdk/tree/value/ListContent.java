/*
 * Holds an element's children in insertion order plus a name index that findChild consults.
 */
package com.huawei.updatesdk.sdk.tree.value;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ListContent extends Content {

    private List<Element> children;
    /**
     * Keyed by name in a sorted map. A later child with the same name replaces the earlier entry,
     * while both stay in children, so lookup finds the most recent one.
     */
    private Map<String, Element> childrenByName;

    public ListContent() {
        this.children = new ArrayList<Element>();
        this.childrenByName = new TreeMap<String, Element>();
    }

    public void add(Element child) {
        if (child == null) {
            return;
        }
        this.children.add(child);
        // Unnamed children, such as text moved aside by Element.addChild, keep their place in
        // order but cannot be found by name.
        if (!child.isNameEmpty()) {
            this.childrenByName.put(child.getName(), child);
        }
    }

    @Override
    public boolean isScalar() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return (this.children == null || this.children.size() == 0);
    }

    public List<Element> getChildren() {
        return this.children;
    }

    public Element findChild(String name) {
        // A TreeMap with natural ordering throws on a null key, so null is answered here.
        if (name == null) return null;
        return this.childrenByName.get(name);
    }
}
