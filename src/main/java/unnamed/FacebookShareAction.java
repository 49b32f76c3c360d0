package unnamed;

public enum FacebookShareAction implements ShareAction {
   /**
    * getVersion returns this fixed number. getAction is the same for every constant.
    */
   SHARE_STORY_ASSET(20170417);

   public int code;

   private FacebookShareAction(int code) {
      this.code = code;
   }

   @Override
   public int getVersion() {
      return this.code;
   }

   @Override
   public String getAction() {
      return "com.facebook.platform.action.request.SHARE_STORY";
   }
}
