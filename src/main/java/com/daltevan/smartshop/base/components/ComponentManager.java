/*
 * Concrete type BaseComponentManager instantiates and returns as its shared instance.
 */
package com.daltevan.smartshop.base.components;

public class ComponentManager extends BaseComponentManager {
}
