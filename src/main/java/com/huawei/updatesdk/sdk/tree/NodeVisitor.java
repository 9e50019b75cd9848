/*
 * Callback that receives a Tree wrapping the element it is handed to by Element.visit.
 */
package com.huawei.updatesdk.sdk.tree;

public interface NodeVisitor {
    void visit(Tree source);
}
