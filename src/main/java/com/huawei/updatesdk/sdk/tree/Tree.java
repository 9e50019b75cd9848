/*
 * Wraps a root Element and gives access to its direct children by name. A new empty root is
 * created on first use when the tree was built with a null root. put stores a value as text on the
 * named child, creating that child if needed, and ignores null values.
 */
package com.huawei.updatesdk.sdk.tree;

import com.huawei.updatesdk.sdk.tree.value.Element;

public class Tree {

    private Element root;

    public Tree() {
        this(null, null);
    }

    public Tree(Element root) {
        this.root = root;
    }

    /**
     * Namespace comes first here but second in the Element constructor.
     */
    public Tree(String ns, String nm) {
        this(new Element(nm, ns));
    }

    public Element getRoot() {
        if (this.root == null) {
            this.root = new Element();
        }
        return this.root;
    }

    public Element getChild(String nm) {
        return getRoot().getOrCreateChild(nm);
    }

    public <T> void put(String name, T value) {
        if (value == null) {
            return;
        }
        getChild(name).setValue(value);
    }

    public String getText() {
        return getRoot().toText();
    }

    @Override
    public String toString() {
        return getRoot().toString();
    }
}
