// Stand-in for the EJS runtime: a method that a model may run after it is reset.
package org.opensourcephysics.ejs.control;

public interface MethodWithOneParameter {
  Object invoke(int type, Object caller);
}
