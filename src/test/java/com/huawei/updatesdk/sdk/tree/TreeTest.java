package com.huawei.updatesdk.sdk.tree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TreeTest {

    @Test
    public void valuesRenderAsText() {
        Tree tree = new Tree();
        tree.put("name", "player");
        tree.put("level", 7);
        tree.put("score", 2.5);
        tree.put("vip", Boolean.TRUE);
        tree.put("grade", 'A');
        tree.put("key", new byte[] {0x01, (byte) 0xAB});
        tree.put("skipped", null);
        tree.put("device", (NodeVisitor) source -> source.put("os", "android"));

        assertEquals("(name(player)level(7)score(2.5)vip(true)grade(A)key(01AB)device(os(android)))", tree.getText());
        assertEquals("(\n        name(player)\n        level(7)\n        score(2.5)\n        vip(true)\n"
            + "        grade(A)\n        key(01AB)\n        device(\n            os(android)\n        )\n    )",
            tree.toString());

        Tree named = new Tree("game", "player");
        named.put("level", 7);
        assertEquals("player:game(level(7))", named.getText());
    }

    @Test
    public void specialCharactersAreQuotedAndEscaped() {
        Tree tree = new Tree();
        tree.put("time", "12:30");
        tree.put("call", "f(x)");
        tree.put("quote", "say \"hi\" ^up");
        tree.put("padded", " left");
        tree.put("tab", '\t');
        assertEquals("(time(\"12:30\")call(\"f(x)\")quote(\"say ^\"hi^\" ^^up\")padded(\" left\")tab(\\u0009))",
            tree.getText());
    }

    @Test
    public void nonPrintableTextGoesIntoTheUtf8Namespace() {
        Tree tree = new Tree();
        tree.put("city", "Zürich");
        tree.put("line", "a b\tc");
        StringBuilder hex = new StringBuilder();
        for (byte b : "Zürich".getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b));
        }
        assertEquals("(city:utf8(" + hex + ")line(a b\tc))", tree.getText());
    }
}
