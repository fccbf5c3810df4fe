/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyvavia;

class DemoApplication_ComponentTreeDeps {
}
