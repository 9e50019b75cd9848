/*
 * A named node with an optional namespace whose content is either text or an ordered list of child
 * elements, rendered as name:namespace(...) text. The typed setValue overloads turn a value into
 * text through the per-type value classes and replace the content. addChild converts text content
 * into a list, keeping non-empty text as an unnamed first child. findChild and getOrCreateChild
 * look children up by name, using the shared EMPTY element as the not-found result. appendTo
 * writes the node and its children recursively, quoting text through TokenEscaper.
 */
package com.huawei.updatesdk.sdk.tree.value;

import com.huawei.updatesdk.sdk.logging.buffer.ByteArrayBuffer;
import com.huawei.updatesdk.sdk.tree.NodeVisitor;
import com.huawei.updatesdk.sdk.tree.TokenEscaper;
import com.huawei.updatesdk.sdk.tree.Tree;

import java.util.Iterator;

public class Element {
    /**
     * Shared not-found result of findChild; any change made to it is seen by every caller that
     * receives it.
     */
    public static final Element EMPTY = new Element();
    private String name;
    private String namespace;
    /**
     * Null unless passed to the constructor; setText stores a TextContent and addChild a
     * ListContent.
     */
    private Content content;

    public Element() {
    }

    public Element(String nm) {
        this(nm, null);
    }

    public Element(String nm, String ns) {
        this(nm, ns, null);
    }

    public Element(String nm, String ns, Content content) {
        this.name = nm;
        this.namespace = ns;
        this.content = content;
    }

    /**
     * Each typed overload replaces any existing content, children included; a null value stores
     * empty text instead of leaving the content alone.
     */
    public Element setValue(ByteArrayBuffer value) {
        return setText(BinaryValue.toText(value));
    }


    public Element setValue(Boolean value) {
        return setText(BooleanValue.toText(value));
    }

    public Element setValue(Byte value) {
        return setText(ByteValue.toText(value));
    }

    public Element setValue(Character value) {
        return setText(CharacterValue.toText(value));
    }

    public Element setValue(Double value) {
        return setText(DoubleValue.toText(value));
    }

    public Element setValue(Float value) {
        return setText(FloatValue.toText(value));
    }

    public Element setValue(Integer value) {
        return setText(IntegerValue.toText(value));
    }


    public Element setValue(Long value) {
        return setText(LongValue.toText(value));
    }

    public Element setValue(Short value) {
        return setText(ShortValue.toText(value));
    }

    /**
     * Strings go through StringValue, which may encode the text and change this element's
     * namespace.
     */
    public Element setValue(String value) {
        return StringValue.encode(value, this);
    }

    public Element setValue(byte[] value) {
        return setText(BinaryValue.toText(value));
    }

    public String getName() {
        return name;
    }

    /**
     * The visitor gets a new Tree rooted at this element, so changes it makes through that tree
     * land on this element.
     */
    public void visit(NodeVisitor visitor) {
        if (visitor != null) {
            visitor.visit(new Tree(this));
        }
    }

    /**
     * Calls with a statically generic value, such as from Tree.put, resolve to this method, so it
     * picks the typed overload by runtime type. A NodeVisitor is visited rather than stored, and
     * unknown types fall back to their toString text.
     */
    public <T> void setValue(T thing) {
        if (thing == null) {
            return;
        }

        if (thing instanceof NodeVisitor) {
            visit((NodeVisitor) thing);
        } else if (thing instanceof Boolean) {
            setValue((Boolean) thing);
        } else if (thing instanceof Character) {
            setValue((Character) thing);
        } else if (thing instanceof Byte) {
            setValue((Byte) thing);
        } else if (thing instanceof Short) {
            setValue((Short) thing);
        } else if (thing instanceof Integer) {
            setValue((Integer) thing);
        } else if (thing instanceof Long) {
            setValue((Long) thing);
        } else if (thing instanceof Float) {
            setValue((Float) thing);
        } else if (thing instanceof Double) {
            setValue((Double) thing);
        } else if (thing instanceof String) {
            setValue((String) thing);
        } else if (thing instanceof ByteArrayBuffer) {
            setValue((ByteArrayBuffer) thing);
        } else if (thing instanceof byte[]) {
            setValue((byte[]) thing);
        } else {
            setValue(thing.toString());
        }
    }

    /**
     * Writes the name, then :namespace when set, then the content inside parentheses. For example,
     * a nameless root with child a holding x:y writes (a("x:y")) in compact form.
     */
    public void appendTo(StringBuilder out, boolean format, String indent) {
        if (!isNameEmpty()) {
            out.append(this.name);
        }
        if (!isNamespaceEmpty()) {
            out.append(':').append(this.namespace);
        }
        out.append('(');

        if (this.content != null) {
            if (this.content.isScalar()) {
                // Scalar content is read as TextContent.
                TextContent text = (TextContent) this.content;
                if (!text.isEmpty()) {
                    out.append(TokenEscaper.quote(text.getText()));
                }
            } else {
                String childIndent = indent;
                // With format on, each level adds four spaces to an indent that starts with a
                // newline, so every child begins on its own line.
                if (format) {
                    childIndent = (indent + "    ");
                }
                Iterator<Element> iterator = ((ListContent)this.content).getChildren().iterator();
                while (iterator.hasNext()) {
                    Element child = iterator.next();
                    out.append(childIndent);
                    child.appendTo(out, format, childIndent);
                }
            }

            // The closing indent follows only a non-empty child list, so in pretty output that
            // parenthesis gets its own line while text closes inline.
            if (!this.content.isEmpty() && !this.content.isScalar()) {
                out.append(indent);
            }
        }
        out.append(')');
    }

    public Element setNamespace(String ns) {
        this.namespace = ns;
        return this;
    }

    public boolean isNameEmpty() {
        return (this.name == null || this.name.length() == 0);
    }

    public Element setText(String value) {
        this.content = new TextContent(value);
        return this;
    }

    public boolean isNamespaceEmpty() {
        return (this.namespace == null || this.namespace.length() == 0);
    }

    /**
     * Returns the existing child with this name or appends a new one; appending to an element that
     * holds text first moves the text into an unnamed child.
     */
    public Element getOrCreateChild(String name) {
        Element child = findChild(name);
        if (child == null || child == EMPTY) {
            child = new Element(name);
            addChild(child);
        }
        return child;
    }

    public boolean isContentEmpty() {
        return (this.content == null || this.content.isEmpty());
    }

    public Element addChild(Element child) {
        if (this.content == null) {
            this.content = new ListContent();
        }
        // Text content becomes a list. Non-empty text is kept as a nameless first child and empty
        // text is dropped: an element holding 5 given child b then holds (5) followed by b.
        if (this.content.isScalar()) {
            ListContent list = new ListContent();
            if (!isContentEmpty()) {
                Element textChild = new Element(null, null, this.content);
                list.add(textChild);
            }
            this.content = list;
        }
        ListContent list = (ListContent) this.content;
        list.add(child);
        return this;
    }

    public Element findChild(String name) {
        // EMPTY itself, content-less and text elements have no children, so EMPTY is returned
        // instead of null. A miss in the name index is also turned into EMPTY below.
        if (isEmptySentinel() || this.content == null || this.content.isScalar()) {
            return EMPTY;
        }

        ListContent list = (ListContent) this.content;
        Element child = list.findChild(name);
        if (child == null) {
            child = EMPTY;
        }
        return child;
    }

    public boolean isEmptySentinel() {
        return this == EMPTY;
    }

    /**
     * Compact form with no indentation, e.g. a nameless root with children a=1 and b=2 gives
     * (a(1)b(2)).
     */
    public String toText() {
        StringBuilder sb = new StringBuilder(64);
        appendTo(sb, false, "");
        return sb.toString();
    }

    /**
     * Starts from a newline plus four spaces, so top-level children sit on new lines indented
     * eight spaces and the closing parenthesis four.
     */
    public String toPrettyString() {
        StringBuilder sb = new StringBuilder(64);
        appendTo(sb, true, "\n    ");
        return sb.toString();
    }

    @Override
    public String toString() {
        return toPrettyString();
    }
}
