// Stand-in for YImagePicker's ImageSet: an album; id is the MediaStore bucket id, "-1" for all
// images.
package com.ypx.imagepicker.bean

class ImageSet {
    var id: String? = null
}
