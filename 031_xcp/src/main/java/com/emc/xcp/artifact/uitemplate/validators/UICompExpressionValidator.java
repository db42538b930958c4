package com.emc.xcp.artifact.uitemplate.validators;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.expr.CachedFunctionRegistry;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;

/**
 * Expression validator for page components that treats an empty expression as valid and carries
 * the expected return type and repeating flag for the caller.
 */
public class UICompExpressionValidator extends ExpressionValidator {

   /** type
    * expected expression return type
    */
   ValueType      type        = ValueType.STRING;
   /**
    * Type and repeating flag are mutable so one instance can be reused across rules; callers set
    * both before each validate call.
    */
   boolean        isRepeating = false;
   /**
    * Shared by all instances and filled once from the first locator given; later locators never
    * change it.
    */
   private static volatile List<Function> jsFunctionsList;
   
   /**
    * @param locator used to load all xcp functions
    */
   public UICompExpressionValidator(IArtifactLocator locator) {
      super(null);
      //Cache the javascript functions once for all instances
      if( jsFunctionsList == null ) {
         // Locks on the class, so of two instances built at once only one fills the list.
         synchronized (UICompExpressionValidator.class) {
            if( jsFunctionsList == null ) {
               // The field is assigned only once the list is filled, so another thread never
               // sees a partly filled list.
               List<Function> jsFunctions = new ArrayList<Function>();
               List<Function> functions = CachedFunctionRegistry.getJavascriptFunctions(locator);
               for(Function function : functions ) {
                  jsFunctions.add(function);
               }
               jsFunctionsList = jsFunctions;
            }
         }
      }
      // Every instance is given the same shared list object.
      setSupportedFunctions(jsFunctionsList);
   } // UICompExpressionValidator()

   /**
    * This function validate expression. If expression is empty, return true.
    */
   @Override
   public boolean validate(Expression expr,
         CompositeNode... nodes) {
      // if the expression is empty, just return true.
      if( expr == null || expr.getExprStr() == null || expr.getExprStr().length() == 0 ) {
         // Null, a null string, or a zero-length string pass; whitespace-only text still goes to
         // the parent validator.
         return true;
      }
      
      return super.validate(expr, nodes);
   }

   public void setExpectedExpressionReturnType(ValueType type) {
      this.type = type;
   } // setExpectedExpressionReturnType()

   public ValueType getExpectedExpressionReturnType() {
      return type;
   } // getExpectedExpressionReturnType()

   public void setIsRepeating(boolean isRepeating) {
      this.isRepeating = isRepeating;
   }

   public boolean isRepeating() {
      return isRepeating;
   }

} // class UICompExpressionValidator
