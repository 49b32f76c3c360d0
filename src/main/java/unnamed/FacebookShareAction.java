package unnamed;

public enum FacebookShareAction implements ShareAction {
   /**
    * getCode returns this fixed number. getAction is the same for every constant.
    */
   SHARE_STORY_ASSET(20170417);

   public int code;

   private FacebookShareAction(int code) {
      this.code = code;
   }

   @Override
   public int getCode() {
      return this.code;
   }

   @Override
   public String getAction() {
      return "com.facebook.platform.action.request.SHARE_STORY";
   }
}
