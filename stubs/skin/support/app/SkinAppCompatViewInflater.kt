// Stand-in for the skin-support library's SkinAppCompatViewInflater (AppCompat widgets).
package skin.support.app

class SkinAppCompatViewInflater : SkinLayoutInflater
