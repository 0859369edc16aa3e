// Stand-in for the skin-support library's SkinCardViewInflater (CardView).
package skin.support.app

class SkinCardViewInflater : SkinLayoutInflater
